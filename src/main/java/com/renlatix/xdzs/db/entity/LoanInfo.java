/*
 * Loan entity mapped by xUtils annotations to the loansinfo table, each column named exactly like
 * its field, with the row id inherited from BaseEntity. It ties a loan to a user through userId
 * and stores amounts, dates and bank details as plain values. Primitive fields default to 0 or 0.0
 * when never set, so an unset amount cannot be told apart from a zero one.
 */
package com.renlatix.xdzs.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 贷款实体
 */
@Table(name = "loansinfo")
public class LoanInfo extends BaseEntity implements Serializable {

    /**
     * Plain int reference to a user; nothing here checks that such a user exists, and an unset
     * value reads as 0.
     */
    @Column(column = "userId")
    private int userId;// 用户ID

    @Column(column = "platform")
    private String platform;// 贷款平台

    @Column(column = "product")
    private String product;// 贷款产品

    @Column(column = "contractAmount")
    private double contractAmount;// 合同金额

    @Column(column = "loanDate")
    private java.util.Date loanDate;// 贷款日期

    /**
     * Primitive int, unlike the nullable Integer in HdLoanInfo, so copying a value over from that
     * class needs a null check first.
     */
    @Column(column = "periods")
    private int periods;// 贷款期限

    @Column(column = "firstRepayDate")
    private java.util.Date firstRepayDate;// 第一期还款日

    @Column(column = "monthRepayAmount")
    private double monthRepayAmount;// 每月还款金额

    @Column(column = "bank")
    private String bank;// 银行

    /**
     * The column name keeps the spelling bankAcount, so renaming the field or its annotation
     * changes the stored column and the accessor names.
     */
    @Column(column = "bankAcount")
    private String bankAcount;// 户名

    @Column(column = "bankCard")
    private String bankCard;// 银行卡

    public int getUserId() {
        return userId;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public double getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public java.util.Date getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(java.util.Date loanDate) {
        this.loanDate = loanDate;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public java.util.Date getFirstRepayDate() {
        return firstRepayDate;
    }

    public void setFirstRepayDate(java.util.Date firstRepayDate) {
        this.firstRepayDate = firstRepayDate;
    }

    public double getMonthRepayAmount() {
        return monthRepayAmount;
    }

    public void setMonthRepayAmount(double monthRepayAmount) {
        this.monthRepayAmount = monthRepayAmount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAcount() {
        return bankAcount;
    }

    public void setBankAcount(String bankAcount) {
        this.bankAcount = bankAcount;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    @Override
    public String toString() {
        // Labels itself LoansInfoEntity and leaves out the inherited id, so two rows with equal
        // fields print the same.
        return "LoansInfoEntity [userId=" + userId + ", platform=" + platform + ", product=" + product
                + ", contractAmount=" + contractAmount + ", loanDate=" + loanDate + ", periods=" + periods
                + ", firstRepayDate=" + firstRepayDate + ", monthRepayAmount=" + monthRepayAmount + ", bank=" + bank
                + ", bankAcount=" + bankAcount + ", bankCard=" + bankCard + "]";
    }


}

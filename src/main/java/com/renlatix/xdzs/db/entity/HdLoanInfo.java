/*
 * Serializable loan record carrying the same loan fields as LoanInfo plus mobile and returnState,
 * but with no table or column annotations, so it is a plain bean rather than a mapped entity. Its
 * Integer fields can be null, while the two amounts are primitive doubles that default to 0.0.
 */
package com.renlatix.xdzs.db.entity;

import java.io.Serializable;

public class HdLoanInfo implements Serializable{

	/**
	 * Integer, so null means no id has been set, unlike the int id in BaseEntity.
	 */
	private Integer id;
	private String mobile;
	private String platform;
	private String product;
	private double contractAmount;
	private java.util.Date loanDate;
	private Integer periods;
	private java.util.Date firstRepayDate;
	private double monthRepayAmount;
	private String bank;
	private String bankAcount;
	private String bankCard;
	/**
	 * Stored and printed as given; no value range is checked here.
	 */
	private Integer returnState;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	/**
	 * Returns the stored Date object itself, so changing it through the returned reference changes
	 * this record; the other Date accessors behave the same way.
	 */
	public java.util.Date getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(java.util.Date loanDate) {
		this.loanDate = loanDate;
	}

	public Integer getPeriods() {
		return periods;
	}

	public void setPeriods(Integer periods) {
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

	public Integer getReturnState() {
		return returnState;
	}

	public void setReturnState(Integer returnState) {
		this.returnState = returnState;
	}

	@Override
	public String toString() {
		// Lists every field, including mobile and card details, so the string carries everything
		// the record holds.
		return "HdLoanInfo [id=" + id + ", mobile=" + mobile + ", platform="
				+ platform + ", product=" + product + ", contractAmount="
				+ contractAmount + ", loanDate=" + loanDate + ", periods="
				+ periods + ", firstRepayDate=" + firstRepayDate
				+ ", monthRepayAmount=" + monthRepayAmount + ", bank=" + bank
				+ ", bankAcount=" + bankAcount + ", bankCard=" + bankCard
				+ ", returnState=" + returnState + "]";
	}
}

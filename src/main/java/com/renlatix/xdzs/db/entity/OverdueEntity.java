/*
 * Overdue-payment entity mapped to the overdueentity table with snake_case column names, linking a
 * user and a loan by their int ids. It inherits id and Serializable from BaseEntity, and its
 * accessors use the snake_case names while the fields are camelCase.
 */
package com.renlatix.xdzs.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 逾期实体
 */
@Table(name = "overdueentity")
public class OverdueEntity extends BaseEntity {

    @Column(column = "user_id")
    private int userId;// 用户ID

    /**
     * Holds a loan's id as a bare int; nothing here enforces that the loan row exists.
     */
    @Column(column = "loan_info_id")
    private int loanInfoId;// 贷款ID

    @Column(column = "overdue_period")
    private int overduePeriod;// 逾期的第几期

    @Column(column = "repayment_amount")
    private double repaymentAmount;// 还款金额

    @Column(column = "overdue_days")
    private int overdueDays;// 逾期天数

    @Column(column = "repayment_date")
    private java.util.Date repaymentDate;// 还款日期

    /**
     * Accessor names such as getUser_id differ from the field names, so code that finds properties
     * by accessor name sees user_id rather than userId.
     */
    public int getUser_id() {
        return userId;
    }

    public void setUser_id(int user_id) {
        this.userId = user_id;
    }

    public int getLoan_info_id() {
        return loanInfoId;
    }

    public void setLoan_info_id(int loan_info_id) {
        this.loanInfoId = loan_info_id;
    }

    public int getOverdue_period() {
        return overduePeriod;
    }

    public void setOverdue_period(int overdue_period) {
        this.overduePeriod = overdue_period;
    }

    public double getRepayment_amount() {
        return repaymentAmount;
    }

    public void setRepayment_amount(double repayment_amount) {
        this.repaymentAmount = repayment_amount;
    }

    public int getOverdue_days() {
        return overdueDays;
    }

    public void setOverdue_days(int overdue_days) {
        this.overdueDays = overdue_days;
    }

    public java.util.Date getRepayment_date() {
        return repaymentDate;
    }

    public void setRepayment_date(java.util.Date repayment_date) {
        this.repaymentDate = repayment_date;
    }

    @Override
    public String toString() {
        // Prints fields under their column names and leaves out the inherited id.
        return "OverdueEntity [user_id=" + userId + ", loan_info_id=" + loanInfoId + ", overdue_period="
                + overduePeriod + ", repayment_amount=" + repaymentAmount + ", overdue_days=" + overdueDays
                + ", repayment_date=" + repaymentDate + "]";
    }
}

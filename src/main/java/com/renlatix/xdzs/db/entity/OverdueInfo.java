/*
 * Serializable overdue record with no table annotations, holding the period, amount, days and date
 * but no user or loan link.
 */
package com.renlatix.xdzs.db.entity;

import java.io.Serializable;

/**
 * 逾期实体
 */
public class OverdueInfo implements Serializable{

	/**
	 * Like the other fields here it is a wrapper type, so null marks a value never set.
	 */
	private Integer id;

	private Integer overduePeriod;// 逾期的第几期

	/**
	 * BigDecimal here where OverdueEntity uses a double, so copying between them needs a
	 * conversion and a null check.
	 */
	private java.math.BigDecimal repaymentAmount;// 还款金额

	private Integer overdueDays;// 逾期天数

	private java.util.Date repaymentDate;// 还款日期

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOverduePeriod() {
		return overduePeriod;
	}

	public void setOverduePeriod(Integer overduePeriod) {
		this.overduePeriod = overduePeriod;
	}

	public java.math.BigDecimal getRepaymentAmount() {
		return repaymentAmount;
	}

	public void setRepaymentAmount(java.math.BigDecimal repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}

	public Integer getOverdueDays() {
		return overdueDays;
	}

	public void setOverdueDays(Integer overdueDays) {
		this.overdueDays = overdueDays;
	}

	public java.util.Date getRepaymentDate() {
		return repaymentDate;
	}

	public void setRepaymentDate(java.util.Date repaymentDate) {
		this.repaymentDate = repaymentDate;
	}

	@Override
	public String toString() {
		// The BigDecimal is printed by its own toString, keeping its scale.
		return "OverdueInfo [id=" + id + ", overduePeriod=" + overduePeriod
				+ ", repaymentAmount=" + repaymentAmount + ", overdueDays="
				+ overdueDays + ", repaymentDate=" + repaymentDate + "]";
	}
}

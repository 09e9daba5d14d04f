/*
 * Serializable row for one overdue instalment: instalment number, overdue date, days overdue and
 * overdue amount, each kept as an unparsed string. The no-arg constructor leaves all four null,
 * and they are filled by setters or by the four-argument constructor.
 */
package com.renlatix.xdzs.loans.bean;

import java.io.Serializable;

public class OverdueQueryResultEntry implements Serializable{

	/**
	 * A fixed serial version keeps stored instances readable only while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**期数**/
	private String which;
	/**逾期日期*/
	private String date;
	/**逾期天数**/
	private String days;
	/**逾期金额**/
	private String payMoney;
	public OverdueQueryResultEntry() {
	}
	public OverdueQueryResultEntry(String which, String date, String days,
			String payMoney) {
		super();
		this.which = which;
		this.date = date;
		this.days = days;
		this.payMoney = payMoney;
	}
	public String getWhich() {
		return which;
	}
	public void setWhich(String which) {
		this.which = which;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	@Override
	public String toString() {
		return "OVerdueQueryResultEntry [which=" + which + ", date=" + date
				+ ", days=" + days + ", payMoney=" + payMoney + "]";
	}

	

	
	
}

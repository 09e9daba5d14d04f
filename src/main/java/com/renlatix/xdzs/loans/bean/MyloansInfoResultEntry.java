/*
 * Serializable record of one loan as four plain strings: platform, money sum, month sum and pay
 * date, none parsed or checked. The no-arg constructor leaves every field null, so a caller can
 * fill it piece by piece through the setters.
 */
package com.renlatix.xdzs.loans.bean;

import java.io.Serializable;

public class MyloansInfoResultEntry implements Serializable{

	private static final long serialVersionUID = 1L;
	private String platform;
	private String moneySum;
	private String monthSum;
	private String payDate;
	public MyloansInfoResultEntry(String platform, String moneySum,
			String monthSum, String payDate) {
		super();
		this.platform = platform;
		this.moneySum = moneySum;
		this.monthSum = monthSum;
		this.payDate = payDate;
	}
	public MyloansInfoResultEntry() {
		super();
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getMoneySum() {
		return moneySum;
	}
	public void setMoneySum(String moneySum) {
		this.moneySum = moneySum;
	}
	public String getMonthSum() {
		return monthSum;
	}
	public void setMonthSum(String monthSum) {
		this.monthSum = monthSum;
	}
	public String getPayDate() {
		return payDate;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	/**
	 * Null fields print as the word null rather than failing, so partly filled entries can still
	 * be logged.
	 */
	@Override
	public String toString() {
		return "MyloansInfoResultEntry [platform=" + platform + ", moneySum="
				+ moneySum + ", monthSum=" + monthSum + ", payDate=" + payDate
				+ "]";
	}

	
}

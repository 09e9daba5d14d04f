/*
 * Holds one history record for display: a loan product, its term, the days since submission and
 * the days left until due. All four are kept as strings and are set either through the
 * four-argument constructor or through the setters.
 */
package com.renlatix.xdzs.account.bean;

import java.io.Serializable;

/**
 * 历史记录实体类
 *
 */
public class HistoryRecordEntry implements Serializable {
    /*类内变量定义*/
    /**贷款产品*/
    private String product;
    /**期限*/
    private String deadline;
    /**提交以后的天数*/
    private String fromDate;
    /**到期剩余的天数*/
    private String toDate;
    //非父类有参构造函数，参数分别为：贷款产品，期限，提交以后的天数，到期剩余的天数
    public HistoryRecordEntry(String product, String deadline, String fromDate,
                              String toDate) {
        // Fields are assigned in parameter order, so callers must pass product, deadline, fromDate
        // and toDate in exactly that order, since all four are strings and a swap would not be
        // caught.
        super();
        this.product = product;
        this.deadline = deadline;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
    //无参构造函数
    public HistoryRecordEntry() {
        super();
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order for logging; a field that was never set
        // prints as "null", e.g. "product=null".
        return "HistoryRecordEntry [product=" + product + ", deadline="
                + deadline + ", fromDate=" + fromDate + ", toDate=" + toDate
                + "]";
    }
}

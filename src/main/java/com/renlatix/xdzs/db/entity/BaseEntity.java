/*
 * Gives LoanInfo, OverdueEntity and UserInfoEntity a shared int id, zero until set.
 */
package com.renlatix.xdzs.db.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}

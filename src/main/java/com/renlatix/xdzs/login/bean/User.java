/*
 * Holds a user's profile for Java serialization and xUtils database mapping, where each @Column
 * gives a field's table column. Accessors take the underscore column names rather than the field
 * names. toString prints every field under those same names.
 */
package com.renlatix.xdzs.login.bean;

import com.lidroid.xutils.db.annotation.Column;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized version id is computed from the class shape
 * and changes when fields or methods change.
 */
public class User implements Serializable {
    
    /**
     * The annotation ties each camelCase field to its underscore column, so renaming a field alone
     * leaves the stored column name as it is.
     */
    @Column(column = "user_id")
    private int userId;
    @Column(column = "user_name")
    private String userName;
    @Column(column = "image_url")
    private String imageUrl;
    @Column(column = "level")
    private int level;
    @Column(column = "id_card")
    private String idCard;
    @Column(column = "mobile")
    private String mobile;
    @Column(column = "company")
    private String company;
    @Column(column = "address")
    private String address;
    /**
     * Accessor names follow the columns (getUser_id for userId), so tools that derive property
     * names from getters and setters see user_id, not userId.
     */
    public int getUser_id() {
        return userId;
    }
    public void setUser_id(int user_id) {
        this.userId = user_id;
    }
    public String getUser_name() {
        return userName;
    }
    public void setUser_name(String user_name) {
        this.userName = user_name;
    }
    public String getImage_url() {
        return imageUrl;
    }
    public void setImage_url(String image_url) {
        this.imageUrl = image_url;
    }
    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public String getId_card() {
        return idCard;
    }
    public void setId_card(String id_card) {
        this.idCard = id_card;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getCompany() {
        return company;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Lists all eight fields in declaration order under column-style names. A user with only id 3
     * set prints as User [user_id=3, user_name=null, ..., address=null].
     */
    @Override
    public String toString() {
        return "User [user_id=" + userId + ", user_name=" + userName + ", image_url="
            + imageUrl + ", level=" + level + ", id_card=" + idCard + ", mobile=" + mobile + ", company=" + company
            + ", address=" + address + "]";
    }
    
    
}

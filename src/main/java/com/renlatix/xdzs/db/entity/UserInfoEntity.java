/*
 * User entity mapped to the userinfoentity table, with columns named like the fields and the row
 * id inherited from BaseEntity. It can be built empty and filled through setters, or filled at
 * once by the nine-argument constructor.
 */
package com.renlatix.xdzs.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户实体
 */
@Table(name = "userinfoentity")
public class UserInfoEntity extends BaseEntity implements Serializable {

    /**
     * Kept apart from the inherited row id, so the two can differ for the same row.
     */
    @Column(column = "userId")
    private int userId;

    @Column(column = "userName")
    private String userName;

    @Column(column = "imageUrl")
    private String imageUrl;

    @Column(column = "level")
    private int level;

    @Column(column = "idCard")
    private String idCard;

    @Column(column = "mobile")
    private String mobile;

    @Column(column = "company")
    private String company;

    @Column(column = "address")
    private String address;

    @Column(column = "createTime")
    private Date createTime;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Named getUser_name while the field and column are userName, so property lookups by accessor
     * name see user_name.
     */
    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Sets every mapped field but not the inherited id, which stays 0 until set.
     */
    public UserInfoEntity(int userId, String user_name, String imageUrl, int level, String idCard, String mobile,
                          String company, String address, Date createTime) {
        this.userId = userId;
        this.userName = user_name;
        this.imageUrl = imageUrl;
        this.level = level;
        this.idCard = idCard;
        this.mobile = mobile;
        this.company = company;
        this.address = address;
        this.createTime = createTime;
    }

    /**
     * Declaring the other constructor removes Java's default one, so this no-argument form is what
     * allows instances to be created without arguments, as reflection-based loaders do.
     */
    public UserInfoEntity() {
    }

    @Override
    public String toString() {
        // Leaves out the inherited id and prints idCard, mobile and address in full.
        return "UserInfoEntity [userId=" + userId + ", user_name=" + userName + ", imageUrl=" + imageUrl + ", level="
                + level + ", idCard=" + idCard + ", mobile=" + mobile + ", company=" + company + ", address=" + address
                + ", createTime=" + createTime + "]";
    }
}

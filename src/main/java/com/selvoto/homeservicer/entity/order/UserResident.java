/*
 * Holds the id, account, name, sex, phone numbers and avatar of an order's customer. getShowName
 * builds a display name from the name and sex.
 */
package com.selvoto.homeservicer.entity.order;

import java.io.Serializable;

/**
 * The resident (customer) of an order.
 */
public class UserResident implements Serializable {
    /**
     * A fixed id keeps serialized instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String account;
    private String name;
    /**
     * Boxed, so an unknown sex is null and getShowName adds no suffix.
     */
    private Integer sex;
    private String cellphone;
    private String telphone;
    private String headpic;

    /**
     * The name with 先生 for sex 0 or 女士 for sex 1, as CommentInfo shows it.
     */
    public String getShowName() {
        // A null name becomes empty. For example, a null name with sex 1 gives 女士 alone, 王 with
        // sex 0 gives 王先生, and 王 with sex 2 or a null sex gives 王.
        String showName = name == null ? "" : name;
        if (sex == null) {
            return showName;
        }
        if (sex == 0) {
            return showName + "先生";
        } else if (sex == 1) {
            return showName + "女士";
        }
        return showName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}

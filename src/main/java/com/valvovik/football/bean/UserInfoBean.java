/*
 * Holds a user's id and phone number as plain strings with no validation. Being Serializable, an
 * instance can travel in an Intent or Bundle.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * A team summary whose identity is its id: equals and hashCode both read only id, so entries with
 * the same id collapse in sets and match in list lookups.
 */
package com.valvovik.football.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Equal when the ids are equal.
 */
public class NearOrHotTeamBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String provinceName;
    private String cityName;
    private String peopleNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NearOrHotTeamBean)) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so beans with id "12" and different names
        // are equal, and two beans without ids are equal too.
        return TextUtils.equals(id, ((NearOrHotTeamBean) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching the null case of equals; changing id while the bean is
        // in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        return id == null ? 0 : id.hashCode();
    }
}

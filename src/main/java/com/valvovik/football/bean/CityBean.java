/*
 * Models a two-level region list: a province with id and name holds its cities, each with its own
 * id and name. toString on both levels returns only the name, so a picker can show these objects
 * directly while the chosen one still yields its id.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities.
 */
public class CityBean implements Serializable {
    private String provinceId;
    private String provinceName;
    /**
     * Null until set, not an empty list.
     */
    private List<CityListBean> cityList;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker shows the province name.
     */
    @Override
    public String toString() {
        return provinceName;
    }

    /**
     * Static, so a city holds no reference to its province and serializing it alone does not carry
     * the province along.
     */
    public static class CityListBean implements Serializable {
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * The picker shows the city name.
         */
        @Override
        public String toString() {
            return cityName;
        }
    }
}

/*
 * Holds a place's province, city and area as plain strings, each with a getter and setter. All
 * three are null until set.
 */
package com.renranex.roar.result;

import java.io.Serializable;

/**
 * A place: province, city and area.
 */
public class Address implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one.
     */
    private String province;
    private String city;
    private String area;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

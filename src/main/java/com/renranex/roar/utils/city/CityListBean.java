/*
 * Serializable holder for a city's name and area list; the getters return the stored references as
 * set, and each stays null until its setter runs.
 */
package com.renranex.roar.utils.city;

import java.io.Serializable;
import java.util.List;

/**
 * A city and its areas.
 */
public class CityListBean implements Serializable {
    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}

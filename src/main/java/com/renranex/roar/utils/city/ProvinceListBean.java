/*
 * Gson-mapped province node from the city JSON, holding the province name and its list of cities.
 * CityDataManager puts the name in the first picker column and each city's name and areas in the
 * next two.
 */
package com.renranex.roar.utils.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceListBean implements Serializable {

    @SerializedName("city")
    private List<CityListBean> city;
    @SerializedName("name")
    private String name;

    public List<CityListBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCity(List<CityListBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Receives the text a city picker produces when the user confirms a choice.
 */
package com.renranex.roar.utils.city;

public interface CityNameCallback {
    void getCityName(String cityName);
}

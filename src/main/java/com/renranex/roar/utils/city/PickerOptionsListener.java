/*
 * Builds the text passed to the callback from a three-level picker choice, looking up each index
 * in CityDataManager's parallel lists.
 */
package com.renranex.roar.utils.city;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

class PickerOptionsListener implements OptionsPickerView.OnOptionsSelectListener {
    final CityDataManager manager;
    final CityNameCallback callback;

    PickerOptionsListener(CityDataManager cityDataManager, CityNameCallback cityNameCallback) {
        this.manager = cityDataManager;
        this.callback = cityNameCallback;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        StringBuilder oneCity = new StringBuilder(this.manager.provinces.get(options1));
        oneCity.append(" ");
        oneCity.append(this.manager.cities.get(options1).get(options2));
        oneCity.append(" ");
        oneCity.append(this.manager.areas.get(options1).get(options2).get(options3));
        // The result joins province, city and area with single spaces and ends with two spaces;
        // for example, indices 0, 1, 2 give provinces[0], a space, city 1, a space, area 2, then
        // two spaces.
        oneCity.append("  ");
        this.callback.getCityName(oneCity.toString());
    }
}

/*
 * Turns a choice in the one-level nearby-city picker into a city name for the callback, reading
 * the chosen row from CityDataManager's provinces list.
 */
package com.renranex.roar.utils.city;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renranex.roar.utils.StringUtils2;

class LbsCitySelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final CityDataManager manager;
    final CityNameCallback callback;

    LbsCitySelectListener(CityDataManager cityDataManager, CityNameCallback cityNameCallback) {
        this.manager = cityDataManager;
        this.callback = cityNameCallback;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String oneCity = this.manager.provinces.get(options1);
        // Empty rows are skipped. The fixed first entry has no two-space separator, so split
        // returns it whole.
        if (!StringUtils2.isEmpty(oneCity)) {
            // Entries look like "<city>  (<n>人在线)"; keep only the city part
            String[] content = oneCity.split("  ");
            this.callback.getCityName(content[0]);
        }
    }
}

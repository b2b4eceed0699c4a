/*
 * Builds city-picker dialogs from two sources and keeps the picker's option lists in shared
 * fields. getAllCity reads a province, city and area tree from the AllCity.json asset, flattens it
 * into three parallel nested lists and shows a three-level picker. getLbsCity fills only the first
 * list, with a fixed first entry followed by one row per city result, and shows a one-level
 * picker. The select listeners read these same lists back by index, so refilling them while a
 * picker is open changes what a selection returns.
 */
package com.renranex.roar.utils.city;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renranex.roar.utils.JsonUtils;
import com.draridex.hwpeiyuyin.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDataManager {
    /**
     * Index i of provinces matches index i of cities and areas: cities.get(i).get(j) names city j
     * of province i, and areas.get(i).get(j) holds that city's area names.
     */
    ArrayList<String> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    private static class InstanceHolder {
        private static CityDataManager INSTANCE = new CityDataManager();
    }

    public static CityDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void getAllCity(Context context, final CityNameCallback callback) {
        AllAreaBean allAreaBean;
        try {
            InputStream is = context.getAssets().open("AllCity.json");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            // The asset bytes are decoded as GBK, so the file must be stored in that encoding.
            String json = new String(buffer, "GBK");
            allAreaBean = JsonUtils.fromJsonString(json, AllAreaBean.class);
            // Clearing first lets repeated calls rebuild the lists instead of appending to old
            // entries.
            this.provinces.clear();
            this.cities.clear();
            this.areas.clear();
            for (int i = 0; i < allAreaBean.getProvince().size(); i++) {
                this.provinces.add(allAreaBean.getProvince().get(i).getName());
                ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();
                ArrayList<String> provinceCities = new ArrayList<>();
                for (int j = 0; j < allAreaBean.getProvince().get(i).getCity().size(); j++) {
                    provinceCities.add(allAreaBean.getProvince().get(i).getCity().get(j).getName());
                    // The cast requires the JSON layer to have produced an ArrayList for each area
                    // list; any other list type throws ClassCastException.
                    provinceAreas.add((ArrayList<String>) allAreaBean.getProvince().get(i).getCity().get(j).getArea());
                }
                this.areas.add(provinceAreas);
                this.cities.add(provinceCities);
            }
            OptionsPickerView cityPicker = new OptionsPickerView.Builder(context, new PickerOptionsListener(this, callback)).setTitleText("城市选择").setDividerColor(context.getResources().getColor(R.color.blue)).setTextColorCenter(context.getResources().getColor(R.color.blue)).setContentTextSize(20)
                    .build();
            cityPicker.setPicker(this.provinces, this.cities, this.areas);
            cityPicker.show();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public void getLbsCity(Context context, List<CityRoomResult$City> resultList, final CityNameCallback callback) {
        // This returns only when both are null. A null resultList alone throws inside the try, and
        // the catch ends the call with no picker shown.
        if (context == null && resultList == null) {
            return;
        }
        try {
            this.provinces.clear();
            this.provinces.add("附近");
            for (CityRoomResult$City cityItem : resultList) {
                // Each row is the id, two spaces, then the online count in parentheses; for
                // example, id X with count 12 gives "X  (12人在线)". LbsCitySelectListener splits on
                // the two spaces to get the id back.
                this.provinces.add(cityItem.getId() + "  (" + cityItem.getCount() + "人在线)");
            }
            Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

            OptionsPickerView cityPicker = new OptionsPickerView.Builder(context, new LbsCitySelectListener(this, callback))
                    .setDividerColor(context.getResources().getColor(R.color.transparent))
                    .setLineSpacingMultiplier(2.0f)
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setCancelColor(context.getResources().getColor(R.color.color_txt_grey))
                    .setSubmitColor(context.getResources().getColor(R.color.color_txt_purple))
                    .setTextColorCenter(context.getResources().getColor(R.color.color_txt_dark_gray))
                    .setContentTextSize(20)
                    .setTypeface(boldTypeface)
                    .build();
            cityPicker.setNPicker(this.provinces, null, null);
            cityPicker.show();
        } catch (Exception e) {
        }
    }
}

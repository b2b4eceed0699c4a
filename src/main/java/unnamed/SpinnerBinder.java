/*
 * Fills a Spinner with the keys of OptionItems, installs an ItemSelectedListener carrying the
 * items and the scroll command, and preselects the item whose value matches the given string.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class SpinnerBinder {
    public static void onItemSelectedCommand(Spinner spinner, List<OptionItem> itemDatas, final String value, int layoutId, int dropdownItemId, ScrollCommand<OptionItem> scrollCommand) {
        // A null list fails fast with an explicit message, before the spinner is touched.
        if(itemDatas==null){
            throw new NullPointerException("this itemDatas parameter is null");
        }

        List<String> strings = new ArrayList<>();
        for (OptionItem optionItem : itemDatas) {
            strings.add(optionItem.getKey());
        }

        // Zero means unset, so each id falls back to the platform's simple spinner item or
        // dropdown item layout.
        layoutId = layoutId == 0 ? android.R.layout.simple_spinner_item : layoutId;
        dropdownItemId = dropdownItemId == 0 ? android.R.layout.simple_spinner_dropdown_item : dropdownItemId;

        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), layoutId, strings);
        adapter.setDropDownViewResource(dropdownItemId);
        spinner.setAdapter(adapter);


        spinner.setOnItemSelectedListener(new ItemSelectedListener(itemDatas, scrollCommand));

        // A null or empty value skips preselection. Otherwise the first item whose getValue equals
        // value is selected: with values [a, b, b] and value b, index 1 is chosen. If nothing
        // matches, the selection is left alone.
        if(!TextUtils.isEmpty(value)){
            for (int i = 0; i < itemDatas.size(); i++) {
                OptionItem optionItem = itemDatas.get(i);
                if (value.equals(optionItem.getValue())) {
                    spinner.setSelection(i);
                    return;
                }
            }
        }
    }

}

/*
 * On every change of the observed Boolean, whatever its value, toggles MyQZoneActivity's input
 * layout and then shows the real-name risk dialog with the label 动态.
 */
package com.renranex.roar.ui.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper;

class ToggleInputObserver implements Observer<Boolean> {
    final MyQZoneActivity activity;

    ToggleInputObserver(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        activity.toggleInputLayout();
        RealNameRiskDialogHelper.INSTANCE.showDialog( activity,"动态");
    }
}

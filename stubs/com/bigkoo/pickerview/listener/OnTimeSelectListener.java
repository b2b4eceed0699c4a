// Stand-in for Android-PickerView 3.x's time callback (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

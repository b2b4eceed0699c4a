/*
 * Calls shareMethed on the activity for every click after passing the click to VdsAgent; its body
 * matches MyQZoneShareButtonListener.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MyQZoneShareClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneShareClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.shareMethed();
    }
}

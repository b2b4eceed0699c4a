/*
 * Click handler for starting an escort call. After reporting the click to VdsAgent, it asks
 * MyQZoneActivity to check the RECORD_AUDIO permission and starts the call only when that check
 * passes.
 */
package com.renranex.roar.ui.activity;

import android.Manifest;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EscortCallClickListener implements View.OnClickListener  {
    final MyQZoneActivity activity ;

    EscortCallClickListener(MyQZoneActivity  myQZoneActivity) {
        activity = myQZoneActivity ;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // The activity's checkSelfPermission takes a request code, 274 here. When it returns
        // false, this click does nothing more.
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO, 274)) {
            activity.startEscortCall();
        }

    }
}

/*
 * Opens a report dialog of type AccuseType.USER for the user whose page the activity shows. The
 * dialog receives that user's id, turned into text with String.valueOf, through setChatId, and
 * opens on every click.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.constant.AccuseType;
import com.renranex.roar.ui.dialog.AccuseDialog;

class MyQZoneAccuseClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneAccuseClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AccuseDialog accuseDialog = new AccuseDialog(this.activity, AccuseType.USER);
        accuseDialog.setChatId(String.valueOf(this.activity.userId));
        accuseDialog.show();
    }
}

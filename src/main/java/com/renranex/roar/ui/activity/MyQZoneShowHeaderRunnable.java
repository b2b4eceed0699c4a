/*
 * Makes the activity's relativeLayoutTa view visible when run and reports the change to VdsAgent,
 * so showing that view can be posted to happen after a delay or a layout pass.
 */
package com.renranex.roar.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.ActivityMyQzoneBinding;

class MyQZoneShowHeaderRunnable implements Runnable {
    final MyQZoneActivity owner;

    MyQZoneShowHeaderRunnable(MyQZoneActivity myQZoneActivity) {
        this.owner = myQZoneActivity;
    }

    @Override
    public void run() {
        RelativeLayout relativeLayout = ((ActivityMyQzoneBinding) this.owner.binding).relativeLayoutTa;
        relativeLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
    }
}

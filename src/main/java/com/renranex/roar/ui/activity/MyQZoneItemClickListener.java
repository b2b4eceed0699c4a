/*
 * Bound to one picture of the activity's picture adapter, it passes its stored position to the
 * adapter's item click listener on each click, and does nothing when no listener is set.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MyQZoneItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so the reported position is the one given when this listener was
     * created.
     */
    final int position;
    final MyQZoneActivity.PicAdapter adapter;

    MyQZoneItemClickListener(MyQZoneActivity.PicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }
    }
}

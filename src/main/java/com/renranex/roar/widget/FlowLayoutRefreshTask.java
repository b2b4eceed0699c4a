/*
 * Rebuilds a FlowLayout's children from its saved childViews list. It removes every current child
 * first, then re-adds the saved views in list order.
 */
package com.renranex.roar.widget;

import android.view.View;

class FlowLayoutRefreshTask implements Runnable {
    final FlowLayout layout;

    FlowLayoutRefreshTask(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.removeAllViews();
        for (View child : layout.childViews) {
            layout.addView(child);
        }
    }
}

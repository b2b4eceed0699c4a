/*
 * Runnable whose only job is to call requestLayout on the given HorizontalListView, so a layout
 * request can be posted to run later.
 */
package com.renranex.roar.widget;

class LayoutRunnable implements Runnable {

    final HorizontalListView listView;

    LayoutRunnable(HorizontalListView hListView) {
        listView = hListView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}

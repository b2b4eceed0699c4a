/*
 * Stores in heightDiff how much taller the ExpandableTextView is than its inner text view, using
 * their current laid-out heights.
 */
package com.renranex.roar.widget;

class ExpandHeightRunnable implements Runnable {
    final ExpandableTextView view;

    ExpandHeightRunnable(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.heightDiff = view.getHeight() - view.textView.getHeight();
    }
}

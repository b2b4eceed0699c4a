/*
 * Receives each string posted to the view model's positionChanged event and hands it, with a
 * position label prefixed, to ChatCacheCleaner.showShort.
 */
package com.renranex.roar.ui.viewpager.activity;

import androidx.lifecycle.Observer;

import unnamed.ChatCacheCleaner;

class PositionObserver implements Observer<String> {
    final ViewPagerActivity activity;

    PositionObserver(ViewPagerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(String s) {
        ChatCacheCleaner.showShort("position：" + s);
    }
}

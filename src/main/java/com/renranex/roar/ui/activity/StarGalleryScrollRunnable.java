/*
 * Smoothly scrolls the MyQZone activity's scroll view vertically. The amount is the second element
 * of the location stored in HomepageTrendsFragment minus the second element of the given array;
 * for example, 900 minus 600 scrolls 300 pixels down.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.fragment.HomepageTrendsFragment;

import unnamed.ActivityMyQzoneBinding;

class StarGalleryScrollRunnable implements Runnable {
    final int[] location;
    final ScrollPositionRunnable owner;

    StarGalleryScrollRunnable(ScrollPositionRunnable scrollPositionRunnable, int[] iArr) {
        this.owner = scrollPositionRunnable;
        this.location = iArr;
    }

    @Override
    public void run() {
        ((ActivityMyQzoneBinding) this.owner.activity.binding).scrollView.smoothScrollBy(0, HomepageTrendsFragment.Companion.getLocation()[1] - this.location[1]);
    }
}

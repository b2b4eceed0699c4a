/*
 * On every global layout pass of the observed view tree, makes the DetectSoftInputFrameLayout run
 * possiblyResizeChildOfContent.
 */
package com.renranex.roar.widget;

import android.view.ViewTreeObserver;

class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetectSoftInputFrameLayout layout;

    SoftInputLayoutListener(DetectSoftInputFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.possiblyResizeChildOfContent();
    }
}

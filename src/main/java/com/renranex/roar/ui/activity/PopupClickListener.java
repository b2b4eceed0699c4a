/*
 * Shows a new DrawTipsPopupWindow for BannerActivity, anchored to the clicked view with the
 * arguments 2, 4, 0, -20 and true. Each click creates a fresh popup.
 */
package com.renranex.roar.ui.activity;

import unnamed.DrawTipsPopupWindow;
import unnamed.ViewClickListener;
import unnamed.ViewWrapper;

class PopupClickListener implements ViewClickListener {
    final BannerActivity activity ;

    PopupClickListener(BannerActivity bannerActivity) {
        activity = bannerActivity ;
    }

    @Override
    public void onClick(ViewWrapper view) {
        DrawTipsPopupWindow popupWindow = new DrawTipsPopupWindow(activity);
        popupWindow.showOnAnchor(view.getView(), 2, 4, 0, -20, true);
    }
}

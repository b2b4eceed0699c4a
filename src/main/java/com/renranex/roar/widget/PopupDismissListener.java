/*
 * Dismiss listener for a WebPopupWindow; onDismiss does nothing, and only the window reference is
 * kept.
 */
package com.renranex.roar.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final WebPopupWindow popupWindow;

    PopupDismissListener(WebPopupWindow webPopupWindow) {
        this.popupWindow = webPopupWindow;
    }

    @Override
    public void onDismiss() {
    }
}

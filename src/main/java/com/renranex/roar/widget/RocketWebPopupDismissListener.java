package com.renranex.roar.widget;

import android.widget.PopupWindow;

class RocketWebPopupDismissListener implements PopupWindow.OnDismissListener {
    final RocketWebPopup owner;

    RocketWebPopupDismissListener(RocketWebPopup rocketWebPopup) {
        this.owner = rocketWebPopup;
    }

    /**
     * Dismissal runs nothing; the owner reference is only stored.
     */
    @Override
    public final void onDismiss() {
    }
}

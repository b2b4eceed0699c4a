package com.renranex.roar.widget;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final RocketWebPopup owner;

    PopupDismissListener2(RocketWebPopup rocketWebPopup) {
        this.owner = rocketWebPopup;
    }

    /**
     * Dismissal runs nothing; the owner reference is only stored.
     */
    @Override
    public final void onDismiss() {
    }
}

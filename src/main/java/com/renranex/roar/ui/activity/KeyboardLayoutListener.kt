package com.renranex.roar.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.renranex.roar.utils.ScreenUtil

/**
 * Tells the phone-number screen whether the soft keyboard is open: a visible frame more than
 * 100dp shorter than the root view counts as open.
 */
class KeyboardLayoutListener(private val activity: EnterMobileActivity, private val activityRoot: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private val threshold = ScreenUtil.dp2px(100)

    override fun onGlobalLayout() {
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
        val heightDiff = activityRoot.rootView.height - visibleFrame.height()
        activity.isInEdit = heightDiff > threshold
    }
}

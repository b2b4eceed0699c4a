package com.renranex.roar.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.renranex.roar.R
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil

class CompleteNickNameKeyboardLayoutListener(private val activity: CompleteNickNameActivity, private val activityRoot:View):ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    // A visible-frame shrink larger than 100dp is treated as the soft keyboard being open
    private val threshold= ScreenUtil.dp2px(100)

    /**
     * Runs on every layout pass, so isInEdit is set again each time.
     */
    override fun onGlobalLayout() {
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
        // Root height minus visible frame height is the space the keyboard takes. For example,
        // 2340 − 1400 = 940px, which is above 100dp (300px at density 3), so edit mode is on.
        val heightDiff = activityRoot.rootView.height - visibleFrame.height()
        activity.isInEdit = heightDiff>threshold
        LogUtils.i("scrollLogin", "heightDiff = ${activity.findViewById<LinearLayout>(R.id.nextStepLayout).bottom}")

        // The keyboard's share of screen height, for example 940 / 2340 ≈ 0.40.
        val keybordRate = heightDiff.toFloat()/ScreenUtil.getHeightPixels()
        if(keybordRate > CompleteNickNameActivity.getKEYBOARD_RATE()){

        }
        LogUtils.i("nnnn","keybordRate="+heightDiff.toFloat()/ScreenUtil.getHeightPixels())
    }
}

/*
 * Watches layout passes of SummonEditActivity and compares the visible window height with the one
 * saved in mPendingIndex to tell when the soft keyboard opens or closes. A shrink of more than 200
 * pixels tracks an input event once and clears mStartEnabled. That happens only while
 * mStartEnabled is set and no summon dialog is showing.
 */
package com.renranex.roar.ui.activity

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

class SummonEditLayoutListener(private val summonEditActivity: SummonEditActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() { //判断窗口可见区域大小
        val r = Rect()
        summonEditActivity.rootView?.getWindowVisibleDisplayFrame(r)
        val measureH = r.height()
        // The first measurement only stores a baseline. For example, a baseline of 1800 followed
        // by 1000 gives a difference of 800, which counts as opening.
        if (summonEditActivity.mPendingIndex == 0) {
            summonEditActivity.mPendingIndex = measureH
            return
        }
        if (measureH - summonEditActivity.mPendingIndex > 200) {
            //软键盘隐藏
            summonEditActivity.mPendingIndex = measureH
            return
        }
        if (summonEditActivity.mPendingIndex == measureH) { //没有变化
            return
        }
        if (summonEditActivity.mPendingIndex - measureH > 200 && summonEditActivity.mStartEnabled && !AnalyticsEvents.getSummonDialogShow()) {
            //软键盘弹起
            summonEditActivity.mStartEnabled = false
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_Input());
            return
        }
        // Smaller changes re-arm tracking, unless the summon dialog is showing.
        summonEditActivity.mStartEnabled = true
        if (AnalyticsEvents.getSummonDialogShow()){
            summonEditActivity.mStartEnabled = false
        }
    }
}

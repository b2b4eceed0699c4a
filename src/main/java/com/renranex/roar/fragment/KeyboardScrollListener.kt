/*
 * Scrolls the login form up when the soft keyboard opens and back when it closes. On each layout
 * pass it measures the visible window frame. A hidden area taller than a quarter of the root
 * height counts as keyboard open. fragment.unusedCount holds the applied offset and also stops
 * repeated scrolling while it is nonzero.
 */
package com.renranex.roar.fragment

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.utils.LogUtils

class KeyboardScrollListener(private val fragment: LoginDefaultFragmentV2, private val mainView: View, private val anchorView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val r = Rect()
            mainView.getWindowVisibleDisplayFrame(r)
            val screenHeight = mainView.rootView.height
            // Height hidden below the visible frame. For example, a root of 2000 and r.bottom of
            // 1200 give 800, which exceeds 500, so the keyboard counts as open.
            val mainInvisibleHeight = mainView.rootView.height - r.bottom
            LogUtils.d("scrollLogin", "mainInvisibleHeight=" + mainInvisibleHeight + ",screenHeight=" + screenHeight)
            if (mainInvisibleHeight > screenHeight / 4) {
                val location = IntArray(2)
                anchorView.getLocationInWindow(location)
                // Offset that brings the anchor's bottom edge to the visible bottom. For example,
                // an anchor at y 1100 with height 150 and r.bottom 1200 gives 50.
                val srollHeight = location[1] + anchorView.height - r.bottom
                LogUtils.d("scrollLogin", "srollHeight = $srollHeight")
                // Scrolls only while unusedCount is 0. Storing the offset blocks further scrolls
                // on later layout passes until the reset below.
                if (fragment.unusedCount == 0) {
                    fragment.unusedCount = srollHeight!!
                    mainView.scrollTo(0, srollHeight)
                }
            } else {
                // Scrolling back and resetting unusedCount happen only inside RegisterNewActivity,
                // and only when its isInEdit is false.
                if (fragment.getActivity() != null && fragment.getActivity() is RegisterNewActivity) {
                    val registerNewActivity = fragment.getActivity() as RegisterNewActivity
                    if (!registerNewActivity.isInEdit) {//输入框没有获取焦点
                        LogUtils.d("scrollLogin", "scrollTo 0")
                        fragment.unusedCount = 0
                        mainView.scrollTo(0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

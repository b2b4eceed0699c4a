package com.renranex.roar.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil

/**
 * ClassName: RegisterNewKeyboardLayoutListener
 * Description: 用来判断系统键盘若非弹出
 */
class RegisterNewKeyboardLayoutListener(private val activity: RegisterNewActivity,private val activityRoot:View) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused on every layout pass to avoid allocating a new Rect.
     */
    private val visibleFrame = Rect()
    // 被遮挡的高度超过100dp时，认为键盘弹出了
    private val keyboardThreshold = ScreenUtil.dp2px(100)

    override fun onGlobalLayout() {
        // 获得当前可视区域的高度
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
        val rootView = activityRoot.rootView
        // 计算出被键盘抬起的部分的高度
        val heightDiff = rootView.height - visibleFrame.height()
        // Runs on every global layout, so edit state follows the keyboard as it opens and closes.
        activity.isInEdit = heightDiff > keyboardThreshold  // 判断键盘是否弹出
        LogUtils.d("scrollLogin","isInEdit = "+activity.isInEdit)
    }


}

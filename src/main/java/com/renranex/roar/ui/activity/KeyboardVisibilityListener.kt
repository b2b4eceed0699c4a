/*
 * Reacts to soft-keyboard changes on the nickname screen by resetting the top margin of the
 * next-step layout, so it can move up when the keyboard covers it.
 */
package com.renranex.roar.ui.activity

import android.graphics.Rect
import android.widget.LinearLayout
import com.gyf.immersionbar.OnKeyboardListener
import com.renranex.roar.R
import com.renranex.roar.utils.ScreenUtil

class KeyboardVisibilityListener(private val activity: CompleteNickNameActivity):OnKeyboardListener{
    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        val nextStepLayout = activity.findViewById<LinearLayout>(R.id.nextStepLayout)
        val layoutParams = nextStepLayout.layoutParams as LinearLayout.LayoutParams
        val rect = Rect()
        // getLocalVisibleRect returns false when no part of the layout is on screen, so the margin
        // drops to 0 only when the keyboard is up and hides it entirely; in every other case it
        // returns to 65 dp.
        if (!activity.findViewById<LinearLayout>(R.id.nextStepLayout).getLocalVisibleRect(rect) && isPopup){
            layoutParams.topMargin = ScreenUtil.dp2px(0)
        } else {
            layoutParams.topMargin = ScreenUtil.dp2px(65)
        }
        activity.findViewById<LinearLayout>(R.id.nextStepLayout).setLayoutParams(layoutParams)
    }

}

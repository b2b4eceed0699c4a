/*
 * Maps RadioGroup checks in a RoomSelectTargetUserView to its tabSelectListener. sndGiftTab
 * reports TAB_GIFT and hudongTab reports TAB_HUDONG. Any other id, or a null listener, does
 * nothing.
 */
package com.renranex.roar.widget

import android.widget.RadioGroup

import com.draridex.hwpeiyuyin.R

internal class TargetTabCheckListener(private val view: RoomSelectTargetUserView): RadioGroup.OnCheckedChangeListener{

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.sndGiftTab){
            view.tabSelectListener?.onTabSelect(RoomSelectTargetUserView.TAB_GIFT)
        } else if (checkedId == R.id.hudongTab){
            view.tabSelectListener?.onTabSelect(RoomSelectTargetUserView.TAB_HUDONG)
        }
    }
}

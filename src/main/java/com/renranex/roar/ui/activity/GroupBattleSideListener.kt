/*
 * Sets which side, blue or red, the people adapter marks as selected, according to the checked
 * radio button.
 */
package com.renranex.roar.ui.activity

import android.widget.RadioGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.LiveRoomInfoResult
import com.draridex.hwpeiyuyin.R

internal class GroupBattleSideListener(private val activity: StartGroupBattleActivity) : RadioGroup.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        VdsAgent.onCheckedChanged(this, group, checkedId)
        // Other ids leave the side unchanged, and nothing happens while peopleAdapter is null.
        when (checkedId) {
            R.id.radioBlue -> {
                activity.peopleAdapter?.selectSide = LiveRoomInfoResult.AdditionalProp.GroupBattleSide.BLUE
            }
            R.id.radioRed -> {
                activity.peopleAdapter?.selectSide = LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED
            }
        }
    }
}

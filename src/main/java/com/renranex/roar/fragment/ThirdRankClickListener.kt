/*
 * Opens the room or main page for the entry at index 1 of the view model's gotWeekDatas when its
 * view is tapped.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 第三名点击监听器
 */
internal class ThirdRankClickListener(private val fragment: GotWeekFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // This needs at least two entries; a null or one-entry list does nothing.
        if (fragment.viewModel.gotWeekDatas?.isNotEmpty() == true
            && fragment.viewModel.gotWeekDatas.size > 1
        )
            fragment.gotoRoomOrMainPage(fragment.viewModel.gotWeekDatas[1])
    }
}

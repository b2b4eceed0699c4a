/*
 * Opens the room or main page for the first entry of the send-day ranking when clicked.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RankData

internal class SendDayFirstClickListener(private val fragment: SendDayFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val sendDayDatas = fragment.viewModel.sendDayDatas
        // A null or empty list ignores the click, so index 0 is always present when it is read.
        if (!(sendDayDatas == null || sendDayDatas.isEmpty())) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.sendDayDatas!![0] as RankData)
        }
    }
}

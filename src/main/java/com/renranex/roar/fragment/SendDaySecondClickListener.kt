/*
 * Opens the room or main page for the second send-day ranking entry when clicked.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RankData

internal class SendDaySecondClickListener(private val fragment: SendDayFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val sendDayDatas = fragment.viewModel.sendDayDatas
        // At least two entries are needed. With one or none the click does nothing, for example a
        // single-entry list never reads index 1.
        if (!(sendDayDatas == null || sendDayDatas.isEmpty()) && fragment.viewModel.sendDayDatas!!.size > 1) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.sendDayDatas!![1] as RankData)
        }
    }
}

/*
 * Handles a click on one slot of the monthly ranking by opening the entry at index 2 of the view
 * model's sendMonthDatas.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class SendMonthRankClickListener(
    private val fragment: SendMonthFragment
    ) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
            VdsAgent.onClick(this,v)
            // The entry is used only when the list holds at least three items. With fewer items,
            // or with null or empty data, the click does nothing.
            if (!fragment.viewModel.sendMonthDatas.isNullOrEmpty() && fragment.viewModel.sendMonthDatas.size > 2) {
                fragment.gotoRoomOrMainPage(fragment.viewModel.sendMonthDatas[2])
            }
    }
}

/*
 * Opens the room or main page for the second entry of the fragment's monthly ranking data. The
 * click does nothing unless the list holds at least two entries.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RankData

internal class GotMonthSecondItemClickListener(val fragment: GotMonthFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (!fragment.viewModel.gotMonthDatas.isNullOrEmpty() && fragment.viewModel.gotMonthDatas.size>1) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.gotMonthDatas[1] as RankData)
        }
    }
}

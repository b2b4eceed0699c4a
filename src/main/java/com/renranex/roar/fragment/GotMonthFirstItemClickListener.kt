/*
 * Opens the room or main page for the first entry of the fragment's monthly ranking data. A null
 * or empty list makes the click do nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RankData

internal class GotMonthFirstItemClickListener(val fragment: GotMonthFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (!fragment.viewModel.gotMonthDatas.isNullOrEmpty()) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.gotMonthDatas[0] as RankData)
        }
    }
}

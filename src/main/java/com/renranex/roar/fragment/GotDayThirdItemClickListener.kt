package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GotDayThirdItemClickListener(private val fragment: GotDayFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Opens the third entry, so nothing happens when there are fewer than three items.
        val gotDayDatas = fragment.viewModel.gotDayDatas
        if (gotDayDatas != null && gotDayDatas.size > 2) {
            fragment.gotoRoomOrMainPage(gotDayDatas[2])
        }
    }
}

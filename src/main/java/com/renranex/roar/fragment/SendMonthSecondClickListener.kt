/*
 * Click handler that sends the second sendMonthDatas entry to gotoRoomOrMainPage.
 */
package com.renranex.roar.fragment

import android.view.View

class SendMonthSecondClickListener(private val sendMonthFragment: SendMonthFragment): View.OnClickListener {

    override fun onClick(v: View) {
        if (sendMonthFragment.viewModel.sendMonthDatas.isNullOrEmpty()) return
        // Needs at least two entries, so a list of exactly one entry does nothing.
        if (sendMonthFragment.viewModel.sendMonthDatas!!.size <= 1) return
        sendMonthFragment.gotoRoomOrMainPage(sendMonthFragment.viewModel.sendMonthDatas!![1])
    }
}

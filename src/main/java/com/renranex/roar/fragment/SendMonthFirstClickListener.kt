/*
 * Click handler that sends the first sendMonthDatas entry to gotoRoomOrMainPage, and does nothing
 * when the data is null or empty.
 */
package com.renranex.roar.fragment

import android.view.View

class SendMonthFirstClickListener (private val sendMonthFragment: SendMonthFragment): View.OnClickListener {

    override fun onClick(v: View) {
        if (sendMonthFragment.viewModel.sendMonthDatas.isNullOrEmpty()) return
        sendMonthFragment.gotoRoomOrMainPage(sendMonthFragment.viewModel.sendMonthDatas!![0])
    }
}

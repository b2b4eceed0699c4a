/*
 * Opens the room or main page for the entry at index 2 of the view model's sendDayDatas.
 */
package com.renranex.roar.fragment

import android.view.View

internal class SendDayTopClickListener(private val fragment: SendDayFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val sendDayDatas = fragment.viewModel.sendDayDatas
        // At least three entries are needed, so with two or fewer the click does nothing.
        if (sendDayDatas == null || sendDayDatas.isEmpty()||fragment.viewModel.sendDayDatas.size<=2) return
        val data = fragment.viewModel.sendDayDatas[2]
        fragment.gotoRoomOrMainPage(data)
    }
}

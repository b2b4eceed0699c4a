/*
 * Opens the room or main page for the first sendWeekDatas entry. A null or empty list ignores the
 * tap.
 */
package com.renranex.roar.fragment

import android.view.View

class SendWeekFirstClickListener(private val fragment: SendWeekFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val sendWeekDatas = fragment.viewModel.sendWeekDatas
        if (sendWeekDatas != null && !sendWeekDatas.isEmpty()) {
            fragment.gotoRoomOrMainPage(sendWeekDatas[0])
        }
    }
}

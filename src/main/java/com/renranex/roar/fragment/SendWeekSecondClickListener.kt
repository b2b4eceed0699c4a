/*
 * Opens the room or main page for the second sendWeekDatas entry, and acts only when the list has
 * at least two entries.
 */
package com.renranex.roar.fragment

import android.view.View

class SendWeekSecondClickListener(private val fragment: SendWeekFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val sendWeekDatas = fragment.viewModel.sendWeekDatas
        if (sendWeekDatas != null && !sendWeekDatas.isEmpty() && sendWeekDatas.size > 1) {
            fragment.gotoRoomOrMainPage(sendWeekDatas[1])
        }
    }
}

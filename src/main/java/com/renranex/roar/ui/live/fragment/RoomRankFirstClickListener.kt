/*
 * Opens the room or main page for the first real-time rank entry; a null or empty list makes the
 * click do nothing.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

internal class RoomRankFirstClickListener(val fragment: RealTimeRoomRankFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!(fragment.viewModel.realTimeRankData.isNullOrEmpty())) {
            fragment.gotoRoomOrMainPage(fragment.viewModel.realTimeRankData[0])
        }
    }
}

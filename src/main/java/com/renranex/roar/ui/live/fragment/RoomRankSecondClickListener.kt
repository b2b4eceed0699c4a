/*
 * Opens the room or main page for the second real-time rank entry.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

internal class RoomRankSecondClickListener(val fragment: RealTimeRoomRankFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!(fragment.viewModel.realTimeRankData.isNullOrEmpty())) {
            // At least two entries are needed; with one entry only index 0 exists, so the click is
            // ignored.
            if (fragment.viewModel.realTimeRankData.size > 1) {
                fragment.gotoRoomOrMainPage(fragment.viewModel.realTimeRankData[1])
            }
        }
    }
}

/*
 * Opens the room or main page for the third real-time rank entry.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

internal class RoomRankThirdClickListener(val fragment: RealTimeRoomRankFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!(fragment.viewModel.realTimeRankData.isNullOrEmpty())) {
            // At least three entries are needed; with two entries the largest index is 1, so the
            // click is ignored.
            if (fragment.viewModel.realTimeRankData.size > 2) {
                fragment.gotoRoomOrMainPage(fragment.viewModel.realTimeRankData[2])
            }
        }
    }
}

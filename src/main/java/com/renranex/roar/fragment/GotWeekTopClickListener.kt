/*
 * On click, opens the room or main page for the first entry of the view model's week data, and
 * does nothing if that data is null or empty.
 */
package com.renranex.roar.fragment

import android.view.View

class GotWeekTopClickListener(val fragment: GotWeekFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.gotWeekDatas?.apply {
            if (!this.isNullOrEmpty()) {
                fragment.gotoRoomOrMainPage(this.first())
            }
        }
    }
}

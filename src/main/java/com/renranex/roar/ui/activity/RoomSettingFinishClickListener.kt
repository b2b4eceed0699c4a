package com.renranex.roar.ui.activity

import android.view.View

internal class RoomSettingFinishClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Closes the room settings screen on click; the clicked view is unused.
        activity.finish()
    }

}

package com.renranex.roar.ui.activity

import android.view.View

internal class FinishClickListener2(private val activity: RoomSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Closes the room settings screen on click; the clicked view is unused.
        activity.finish()
    }

}

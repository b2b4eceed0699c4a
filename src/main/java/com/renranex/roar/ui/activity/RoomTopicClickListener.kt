/*
 * Opens RoomTopicActivity for a result under request code 0, so RoomSettingActivity gets its
 * result back.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class RoomTopicClickListener(private val activity: RoomSettingActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, RoomTopicActivity::class.java), 0)
    }
}

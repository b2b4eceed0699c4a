/*
 * Any click asks the room settings activity to request its own permissions list.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class RoomSettingClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestPermission(activity.permissions)
    }
}

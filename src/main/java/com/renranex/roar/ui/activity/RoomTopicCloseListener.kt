/*
 * Calls finish on the RoomTopicActivity it holds, on any click.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class RoomTopicCloseListener(
        private val activity: RoomTopicActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}

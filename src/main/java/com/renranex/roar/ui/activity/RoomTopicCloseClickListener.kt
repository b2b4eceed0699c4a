/*
 * Finishes the room topic activity on any click of its view.
 */
package com.renranex.roar.ui.activity

import android.view.View

class RoomTopicCloseClickListener(val activity:RoomTopicActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}

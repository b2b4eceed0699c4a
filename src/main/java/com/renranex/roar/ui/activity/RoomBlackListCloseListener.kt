/*
 * Finishes the room blacklist activity when the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class RoomBlackListCloseListener(private val activity: RoomBlackListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

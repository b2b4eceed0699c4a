/*
 * On click, opens the VIP group list dialog through the activity's fragment manager and records an
 * analytics event. This happens only when the view given at construction belongs to a
 * LiveAudioRoomActivity, and its context, not the clicked view's, is the one used.
 */
package com.renranex.roar.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.dialog.VipGroupListDialog
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity

class VipGroupClickListener(val view: View?): View.OnClickListener {

    override fun onClick(v: View?) {
        val context = view?.context
        if (context is LiveAudioRoomActivity) {
            (view?.context as? FragmentActivity)?.let {
                VipGroupListDialog.showDialog(it.supportFragmentManager)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_RoomVIP)
            }
        }
    }
}

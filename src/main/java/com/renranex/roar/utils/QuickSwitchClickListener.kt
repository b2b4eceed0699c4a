/*
 * Click handler that shows the live-room effect admin dialog and then closes the left drawer, if
 * its weakly held view still exists.
 */
package com.renranex.roar.utils

import android.view.Gravity
import android.view.View
import com.renranex.roar.ui.dialog.LiveRoomEffectAdminDialog

object QuickSwitchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LiveRoomEffectAdminDialog(v.context).show()

        UserCenterDrawer.weakView?.get()?.closeDrawer(Gravity.LEFT)
    }
}

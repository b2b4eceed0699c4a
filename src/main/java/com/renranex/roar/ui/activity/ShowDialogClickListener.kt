/*
 * The first click creates ClearMoreDialog and stores it on the activity. Later clicks show that
 * same instance again.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.jchat.ClearMoreDialog

class ShowDialogClickListener( private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.chatHelper == null) {
            activity.chatHelper = ClearMoreDialog(activity)
        }
        activity.chatHelper?.show()

    }
}

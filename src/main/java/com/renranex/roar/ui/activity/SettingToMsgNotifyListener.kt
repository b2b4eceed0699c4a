/*
 * Click listener on the settings screen that opens MsgNotifyActivity through the activity's
 * startActivity overload.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SettingToMsgNotifyListener internal constructor(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(MsgNotifyActivity::class.java)
    }
}

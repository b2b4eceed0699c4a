/*
 * Click handler that starts SettingActivity from the clicked view's context, with no extras.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.SettingActivity

object SettingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, SettingActivity::class.java)
        v.context.startActivity(intent)
    }
}

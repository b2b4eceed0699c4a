/*
 * Click listener that closes the EscortSettingActivity it was given.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class EscortSettingClickListener(private val activity: EscortSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}

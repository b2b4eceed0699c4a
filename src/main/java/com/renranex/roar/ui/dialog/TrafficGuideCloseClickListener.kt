/*
 * The traffic guide dialog's close button dismisses it without tracking or navigation.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class TrafficGuideCloseClickListener(private val dialog: UserTrafficGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

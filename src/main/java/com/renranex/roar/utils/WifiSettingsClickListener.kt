/*
 * Opens the system Wi-Fi settings screen through its action string, then dismisses the given
 * CommandDialog.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.view.View
import com.renranex.roar.ui.dialog.CommandDialog

internal class WifiSettingsClickListener(
    private val dialog: CommandDialog,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent("android.settings.WIFI_SETTINGS"))
        dialog.dismiss()
    }
}

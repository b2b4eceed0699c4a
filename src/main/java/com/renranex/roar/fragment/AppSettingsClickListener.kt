/*
 * Opens the system app-details settings page for this app when clicked, launching it from the
 * escort fragment with request code 100 so the result returns to that fragment.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.base.application.RoarBaseApplication

internal class AppSettingsClickListener(val fragment: MakeFriendEscortFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", RoarBaseApplication.getApplication().packageName, null)
        intent.data = uri
        fragment.startActivityForResult(intent, 100)
    }
}

/*
 * Click handler that reports the click to VdsAgent, then asks ModifyUserInfoActivity to show its
 * location dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ModifyLocationClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        activity.showModifyLocationDialog()
    }
}

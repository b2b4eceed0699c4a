/*
 * Opens the floating-window permission request from the top activity and closes the confirm
 * dialog.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.lzf.easyfloat.permission.PermissionUtils
import com.renranex.roar.ui.dialog.ConfirmDialog
import unnamed.ActivityTracker

/**
 * activity is public because FloatPermissionResultListener and FloatInvokeListener read it through
 * this object.
 */
class RequestFloatPermissionClickListener(val activity:MainActivity,private val dialog:ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        PermissionUtils.requestPermission(
            ActivityTracker.instance().topActivity,
            FloatPermissionResultListener(this)
        )
        // The dialog is dismissed right after the request is sent, without waiting for the
        // permission result.
        dialog.dismiss()
    }
}

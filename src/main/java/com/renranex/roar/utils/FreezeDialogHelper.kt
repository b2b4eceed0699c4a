/*
 * Shows a one-button notice dialog for blocked accounts, but only over the activity the tracker
 * reports as current. The BaseResult overload maps three server codes to their titles and passes
 * the server message as body text.
 */
package com.renranex.roar.utils

import android.app.Activity
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.dialog.CommandDialog
import unnamed.ActivityTracker

object FreezeDialogHelper {

    fun showFreezeDlg(activity: Activity?, title: String, info: String) {
        // A null or background activity matches no current activity, so no dialog is built and
        // nothing is attached to a hidden window.
        if(ActivityTracker.instance().isCurrentActivity(activity)) {
            val dialog = CommandDialog(activity, false)
            dialog.setTitleText(title)
            dialog.setSubTitleText(info)
            dialog.setPositiveButtonText("我知道了")
            dialog.setPositiveButtonClickListener(TipDismissClickListener(dialog))
            dialog.show()
        }
    }

    fun showFreezeDlg(activity: Activity?, baseResult: BaseResult) {
        // Each of the three codes gets its own title; any other code shows nothing.
        when (baseResult.code) {
            1008 -> {
                showFreezeDlg(activity, "账号被冻结", baseResult.serverMsg)
            }
            1153 -> {
                showFreezeDlg(activity, "IP被封禁", baseResult.serverMsg)
            }
            1152 -> {
                showFreezeDlg(activity, "设备被封禁", baseResult.serverMsg)
            }
        }
    }
}

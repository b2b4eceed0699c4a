/*
 * Each click on the shared instance builds a fresh warning message with a fixed notice and the
 * green convention URL, then shows it through WarnDialog.showWaringDialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.dialog.WarnDialog

/**
 * 交友公约提示
 */
internal class WarningDialogClickListener : View.OnClickListener {
    companion object {
        val instance = WarningDialogClickListener()
    }


    override fun onClick(p0: View?) {
        WarnDialog.showWaringDialog(Message.WarningMessage().apply {
            setmData(Message.WarningMessage.Data().apply {
                notice = "hhh"
                url = UrlConfig.greenConventionUrl
            })
        })
    }
}

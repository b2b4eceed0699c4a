package com.renranex.roar.ui.activity

import android.content.DialogInterface

/**
 * The "not now" button of the Alipay install prompt: only closes the prompt.
 */
internal class InstallCancelListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    companion object {
        val instance = InstallCancelListener()
    }
}

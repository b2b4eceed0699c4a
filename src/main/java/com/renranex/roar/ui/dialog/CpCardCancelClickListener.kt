package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 点击后关闭对话框
 */
internal class CpCardCancelClickListener(private val dialog: CpCardDialog) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Any click closes the CP card dialog; the view is unused.
        dialog.dismiss()
    }
}

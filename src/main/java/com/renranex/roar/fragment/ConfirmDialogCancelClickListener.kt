package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

//取消
    class ConfirmDialogCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

        /**
         * Only dismisses the dialog; no action runs on cancel.
         */
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

package com.renranex.roar.utils

import android.view.View

import com.renranex.roar.ui.dialog.CommandDialog

class NetworkChangeCancelClickListener(private val dialog:CommandDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        // Closes the dialog this listener was built with.
        dialog.dismiss()
    }
}

package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.ui.dialog.ConfirmDialog

internal class SearchClearHistoryCancelClickListener(private val dialog:ConfirmDialog) :View.OnClickListener{
    override fun onClick(v: View?) {
        // Dismisses the dialog it was built with, whichever view was clicked.
        dialog.dismiss()
    }
}

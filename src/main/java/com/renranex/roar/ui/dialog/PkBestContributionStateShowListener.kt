package com.renranex.roar.ui.dialog

import android.content.DialogInterface

class PkBestContributionStateShowListener internal constructor(private val dialog: PkBestContributionDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Fetches state on every show, not once at construction.
        this.dialog.getState()
    }
}

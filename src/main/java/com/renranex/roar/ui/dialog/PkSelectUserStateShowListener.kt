package com.renranex.roar.ui.dialog

import android.content.DialogInterface

class PkSelectUserStateShowListener(
    private val dialog: PkSelectUserDialog
) : DialogInterface.OnShowListener {
    /**
     * State is fetched on every show rather than once on creation.
     */
    override fun onShow(di: DialogInterface?) {
        dialog.getState()
    }
}

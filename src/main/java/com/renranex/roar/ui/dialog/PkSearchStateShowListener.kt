package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class PkSearchStateShowListener(private val stateHolder: PkSearchDialog) : DialogInterface.OnShowListener {
    /**
     * Calls getState on every show, not once at creation.
     */
    override fun onShow(di: DialogInterface?) {
        stateHolder.getState()
    }

}

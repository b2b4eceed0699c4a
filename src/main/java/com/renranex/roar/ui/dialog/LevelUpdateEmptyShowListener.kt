package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A show listener that does nothing, for callers that require one but have no work on show.
 */
object LevelUpdateEmptyShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

    }
}

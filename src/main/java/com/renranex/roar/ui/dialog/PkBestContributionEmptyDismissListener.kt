package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * One shared stateless instance serves every dialog that needs a dismiss listener that does
 * nothing.
 */
internal class PkBestContributionEmptyDismissListener : DialogInterface.OnDismissListener {

    companion object {
        val instance = PkBestContributionEmptyDismissListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
    }
}

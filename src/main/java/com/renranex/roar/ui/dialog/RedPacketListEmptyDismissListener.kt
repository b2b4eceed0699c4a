package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A no-op dismiss listener; stateless, so one shared instance suffices.
 */
internal object RedPacketListEmptyDismissListener : DialogInterface.OnDismissListener {
    
    override fun onDismiss(dialog: DialogInterface) {
    
    }
}

/*
 * Singleton dismiss listener that clears the escort-call-answer dialog flag on every dismiss of a
 * dialog it is attached to.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.utils.DlgShowFlags

internal object EscortCallDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DlgShowFlags.setEscortCallAnswerDlgShowFlag(false)
    }
}

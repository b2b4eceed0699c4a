/*
 * A dismiss listener that ignores every dismiss event it receives.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object NoOpDismissListener4 : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {}
}

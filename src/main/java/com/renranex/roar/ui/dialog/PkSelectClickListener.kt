/*
 * Hides the PK start dialog, then opens user selection for the "left" side with its vsMap and a
 * callback wrapping this listener.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.utils.PkManager

internal class PkSelectClickListener(internal val dialog: PkStartDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.hide()
        PkManager.showPKSelectUserDlg(dialog.context, "left", dialog.vsMap, PkSelectCallbackImpl(this))
    }
}

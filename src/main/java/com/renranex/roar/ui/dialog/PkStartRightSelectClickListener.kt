package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.utils.PkManager

class PkStartRightSelectClickListener(internal val dialog: PkStartDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.hide()
        // Hides the PK dialog and opens the user picker for the right-hand slot.
        PkManager.instance.showPKSelectUserDlg(dialog.context, "right", dialog.vsMap, RightNickSelectListener(this))
    }
}

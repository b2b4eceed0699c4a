/*
 * Click listener that dismisses a ConfirmDialog and then a LotteryDialog, whichever view was
 * clicked.
 */
package com.renranex.roar.ui.dialog

import android.view.View

private class DismissBothDialogsListener(
    private val firstDialog: ConfirmDialog,
    private val secondDialog: LotteryDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        firstDialog.dismiss()
        secondDialog.dismiss()
    }
}

/*
 * Confirm handler that calls jiaoyouReset on the fragment's view model, which it reaches through
 * its ResetConfigClickListener parent, then dismisses the dialog.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class JiaoyouResetClickListener(val parent: ResetConfigClickListener, val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.fragment.viewModel.jiaoyouReset()
        dialog.dismiss()
    }
}

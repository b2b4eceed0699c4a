/*
 * Positive-button handler for the stage dialog: it asks the fragment's view model to advance one
 * stage, then closes the dialog.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class JiaoyouNextStageClickListener(val stage: JiaoyouStageClickListener, val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        stage.fragment.viewModel.jiaoyouNextStage()
        dialog.dismiss()
    }
}

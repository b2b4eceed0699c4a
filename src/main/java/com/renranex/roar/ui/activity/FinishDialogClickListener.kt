package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * On click, finishes the publish screen and then dismisses the confirm dialog that was passed in.
 */
internal class FinishDialogClickListener(private val activity: PublishDynamicActivity,private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
        dialog.dismiss()
    }

}

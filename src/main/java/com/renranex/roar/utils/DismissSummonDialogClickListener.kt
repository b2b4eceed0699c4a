/*
 * Closes the summon dialog: dismisses the ConfirmDialog read from the shared ref at click time,
 * hides the stored view, releases OneKeyReplyManager's views and clears the shown flag.
 */
package com.renranex.roar.utils

import android.view.View

import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ConfirmDialog

import kotlin.jvm.internal.Ref

internal class DismissSummonDialogClickListener (
    private val dialogRef: Ref.ObjectRef<Any?>,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (dialogRef.element as ConfirmDialog).dismiss()
        RoarBaseApplication.getApplication().hideView(this@DismissSummonDialogClickListener.view)
        OneKeyReplyManager.releaseViews()
        TrackEvents.setSummonDialogShow(false)
    }
}

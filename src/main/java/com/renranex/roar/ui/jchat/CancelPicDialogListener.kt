/*
 * Closes the picture dialog when its cancel view is tapped, reporting the click to the VdsAgent
 * tracking hook first.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CancelPicDialogListener internal constructor(private val dialog: PicImageDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}

/*
 * Dismisses the picture dialog, then posts ISSUE_TAKE_PHOTO_FROM_GALLERY with no payload, so
 * whatever listens for that key handles the gallery pick.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class PickGalleryListener internal constructor(private val dialog: PicImageDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TAKE_PHOTO_FROM_GALLERY)
    }
}

/*
 * After a room is created, this closes the confirm dialog and then finishes the activity it
 * reaches through the CreateRoomSuccessObserver's host.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class DismissAndFinishClickListener(private val dialog: ConfirmDialog, private val outer: CreateRoomSuccessObserver) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        outer.host.activity.finish()
    }
}

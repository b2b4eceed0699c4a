package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog

class ModifyRoomInfoErrorDismissClickListener(private val dialog: CommandDialog):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to GrowingIO before acting on it.
        VdsAgent.onClick(this, v)
        // Only closes the dialog; nothing else follows.
        dialog.dismiss()
    }
}

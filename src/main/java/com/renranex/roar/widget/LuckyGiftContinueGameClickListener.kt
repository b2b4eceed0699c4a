package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

class LuckyGiftContinueGameClickListener(val dialog:ConfirmDialog):View.OnClickListener{

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // This button only closes the confirm dialog and does nothing else.
        dialog.dismiss()
    }
}

package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class GameCenterDismissClickListener(private val dialog: GameCenterDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to GrowingIO first, then closes the dialog.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}

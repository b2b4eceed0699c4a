package com.renranex.roar.ui.dialog

import com.renranex.roar.result.NobilityShadowResult
import unnamed.RoarCallback

class NobilityShadowCallback internal constructor(private val dialog: DynamicInteractDialog) : RoarCallback<NobilityShadowResult>() {

    override fun onSuccess(result: NobilityShadowResult) {
        super.onSuccess(result)
        // The result is stored on the dialog before setShadowResult renders it, so later reads of
        // nobilityShadowResult match what is shown.
        this.dialog.nobilityShadowResult = result
        this.dialog.setShadowResult(result)
    }
}

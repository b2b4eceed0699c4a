/*
 * Closes the play-method dialog when its close button is tapped.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PlayMethodCloseListener(val playMethodDialog: PlayMethodDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        playMethodDialog.dismiss()
    }

}

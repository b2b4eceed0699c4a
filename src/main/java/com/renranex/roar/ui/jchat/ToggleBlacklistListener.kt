/*
 * Forwards a tap to the popup's doPutInOrOutBlack after reporting the click to VdsAgent; the popup
 * is not dismissed here.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ToggleBlacklistListener internal constructor(private val popup: ChatMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        popup.doPutInOrOutBlack()
    }

}

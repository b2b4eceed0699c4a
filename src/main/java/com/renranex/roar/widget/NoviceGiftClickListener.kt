/*
 * On click, reports the click to VdsAgent and opens the novice gift package dialog on the given
 * countdown view, passing a fixed source label.
 */
package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NoviceGiftClickListener(private val view: NewUserPackageDownTimerView) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        view.showNoviceGiftPackageDlg("房间倒计时入口")
    }
}

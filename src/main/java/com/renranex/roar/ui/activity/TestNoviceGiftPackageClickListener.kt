/*
 * Test-screen click that reports the tap to GrowingIO and then opens the novice gift package
 * dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.NoviceGiftPackageDialog

/**
 * Shows a new gift dialog on each click.
 */
class TestNoviceGiftPackageClickListener(private val activity: TestActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // No dialog instance is kept between clicks.
        NoviceGiftPackageDialog(activity).show()
    }
}

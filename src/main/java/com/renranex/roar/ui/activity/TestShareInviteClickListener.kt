package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ShareInviteDialog

/**
 * 点击后弹出 ShareInviteDialog
 */
class TestShareInviteClickListener(private val activity : TestActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Each click builds a fresh dialog bound to the activity; no instance is kept between
        // clicks.
        ShareInviteDialog(activity).show()
    }
}

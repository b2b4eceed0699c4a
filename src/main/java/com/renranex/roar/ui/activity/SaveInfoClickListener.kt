/*
 * Handles clicks that save the user's edited info; each click is passed to VdsAgent first.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ViewUtils

internal class SaveInfoClickListener constructor(private val activity: ModifyUserInfoActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Clicks that ViewUtils.isValidClick rejects are dropped, so saveInfo is never called for
        // them.
        if (ViewUtils.isValidClick()) {
            activity.saveInfo()
        }
    }
}

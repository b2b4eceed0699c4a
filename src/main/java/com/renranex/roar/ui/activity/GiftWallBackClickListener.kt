/*
 * Click handler for the back control: it reports the tap to VdsAgent first and then finishes the
 * gift wall activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GiftWallBackClickListener(private val activity: GiftWallActivity) :
        View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        activity.finish()
    }
}

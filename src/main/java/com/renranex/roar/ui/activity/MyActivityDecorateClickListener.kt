/*
 * Click handler that reports the tap to VdsAgent and then opens DecorateActivity through the
 * activity's startActivity overload that takes a class.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class MyActivityDecorateClickListener(private val activity: MyActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        activity.startActivity(DecorateActivity::class.java)
    }
}

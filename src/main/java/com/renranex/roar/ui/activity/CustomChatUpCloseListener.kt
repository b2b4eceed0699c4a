/*
 * Click handler that first reports the click to the GrowingIO agent and then closes the chat-up
 * screen by finishing its activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CustomChatUpCloseListener(private val activity: CustomChatUpActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}

/*
 * One shared click handler whose only effect is reporting the click to the GrowingIO agent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * The private constructor makes instance the only way to get this listener.
 */
class EmptyClickListener private constructor() : View.OnClickListener {
    companion object {
        @JvmField
        val instance: EmptyClickListener = EmptyClickListener()
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
    }
}

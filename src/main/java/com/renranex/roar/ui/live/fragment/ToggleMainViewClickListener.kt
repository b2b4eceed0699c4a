/*
 * A click handler that records the click with VdsAgent, then calls toogleMainView on the fragment.
 * It always passes false, whichever view was clicked.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ToggleMainViewClickListener(private val fragment: LiveReachCpFragment) : View.OnClickListener {

    @Instrumented
    override public fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        fragment.toogleMainView(false)
    }
}

/*
 * A click handler that records the click with VdsAgent, then asks the WodiGameFragment's view
 * model to start the game. It keeps no state of its own.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class StartGameClickListener(private val fragment: WodiGameFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        fragment.viewModel.startGame()
    }
}

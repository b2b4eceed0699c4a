/*
 * Click listener that asks the fragment's view model to skip the current speaking turn.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.Message

internal class SkipSpeakClickListener(private val fragment: WodiGameFragment, private val speak: Message.RoomSpyUserSpeak?, private val skippable: Boolean) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        // Runs first so the GrowingIO agent sees the click before the view model call.
        VdsAgent.onClick(this, view)
        fragment.viewModel.skipSpeaking()
    }


}

/*
 * Click listener that opens the spy-game help popup, anchored to the fragment's gameHelp image.
 */
package com.renranex.roar.ui.live.fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import unnamed.SpyGameHelpPopup

internal class WodiGameHelpClickListener(private val fragment: WodiGameFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The `as Activity` cast throws when the fragment's context is null or is not an Activity.
        val gameHelpPopup = SpyGameHelpPopup(fragment.context as Activity)
        gameHelpPopup.showOnAnchor(fragment.requireView().findViewById<ImageView>(R.id.gameHelp), 2, 4, 0, 0, true)
    }
}

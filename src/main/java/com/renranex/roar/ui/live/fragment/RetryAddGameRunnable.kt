/*
 * Taps the fragment's retryAddGame button in code. requireView throws if the fragment has no view.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundTextView

internal class RetryAddGameRunnable(private val fragment: WodiGameFragment) : Runnable {
    override fun run() {
        fragment.requireView().findViewById<RoundTextView>(R.id.retryAddGame).performClick()
    }
}

/*
 * Hides the unmute guide in the fragment's view and reports the GONE change to VdsAgent. If the
 * fragment has no view, or the view has no guideUnMuteMic, the run does nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R

public class HideUnMuteGuideRunnable : Runnable {
    private val fragment: ShowUnMuteGuideFragment

    constructor(fragment: ShowUnMuteGuideFragment) {
        this.fragment = fragment
    }

    public override fun run() {
        val guideUnMuteMic: LinearLayout? = this.fragment.view?.findViewById(R.id.guideUnMuteMic)
        if (guideUnMuteMic != null) {
            guideUnMuteMic.setVisibility(View.GONE)
            VdsAgent.onSetViewVisibility(guideUnMuteMic, View.GONE)
        }
    }
}

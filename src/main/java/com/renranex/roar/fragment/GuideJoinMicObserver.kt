/*
 * Shows or hides the join-mic guide from an observed flag. True makes it visible and posts a
 * GuideJoinMicHideTask to hide it again. False hides it at once.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.renranex.roar.R

class GuideJoinMicObserver(val fragment: UserGuideFragment) : Observer<Boolean> {

    override fun onChanged(flag: Boolean) {
        if (flag) {
            // requireView throws if the fragment has no view, so this must only receive values
            // while the view exists.
            fragment.requireView().findViewById<LinearLayout>(R.id.guideJoinMic).visibility = View.VISIBLE
            // The delay is in milliseconds and is posted on the guide view itself.
            fragment.requireView().findViewById<LinearLayout>(R.id.guideJoinMic).postDelayed(GuideJoinMicHideTask(this), 2000)
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.guideJoinMic).visibility = View.GONE
        }
    }
}

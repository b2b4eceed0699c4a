/*
 * Keeps the meeting screen's mask and audio layout in step with an animation run by
 * RDMeetingFragment. While the animation runs, the mask covers the view and the audio layout is
 * hidden. When it ends or is cancelled, the mask goes away and the audio layout comes back only if
 * the spot at the manager's topPosition has an audio URL. Each visibility change is also passed to
 * VdsAgent along with the direct setter.
 */
package com.renranex.roar.fragment

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.entity.Spot

class RDMeetingAnimatorListener internal constructor(private val fragment: RDMeetingFragment) :
    Animator.AnimatorListener {

    /**
     * Repeats need no handling because the visibility set at start still holds.
     */
    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * During the animation the mask is shown and a visible audio layout is hidden.
     */
    override fun onAnimationStart(animator: Animator) {
        val viewMask = fragment.view?.findViewById<View>(R.id.viewMask)
        if (viewMask != null) {
            viewMask.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewMask, View.VISIBLE)
        }
        val audioLayout = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
        if (audioLayout != null && audioLayout.visibility == View.VISIBLE) {
            val audioLayout2 = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
            if (audioLayout2 != null) {
                audioLayout2.visibility = View.GONE
                VdsAgent.onSetViewVisibility(audioLayout2, View.GONE)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        val viewMask = fragment.view?.findViewById<View>(R.id.viewMask)
        if (viewMask != null) {
            viewMask.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewMask, View.GONE)
        }
        // If topPosition points past the end of spots, for example 3 with only 3 spots, the audio
        // layout is not touched and stays as onAnimationStart left it.
        if (fragment.adapter.spots.size > fragment.manager.topPosition) {
            // A null or empty audioUrl means the top spot has nothing to play, so the layout stays
            // gone.
            if (TextUtils.isEmpty((fragment.adapter.spots[fragment.manager.topPosition] as Spot).audioUrl)) {
                val audioLayout = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
                if (audioLayout != null) {
                    audioLayout.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(audioLayout, View.GONE)
                }
                return
            }
            val audioLayout2 = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
            if (audioLayout2 != null) {
                audioLayout2.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(audioLayout2, View.VISIBLE)
            }
        }
    }

    /**
     * A cancelled animation gets the same end state as a finished one, so the mask does not stay
     * over the view.
     */
    override fun onAnimationCancel(animator: Animator) {
        val viewMask = fragment.view?.findViewById<View>(R.id.viewMask)
        if (viewMask != null) {
            viewMask.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewMask, View.GONE)
        }
        // As in onAnimationEnd, the audio layout is updated only when topPosition indexes an
        // existing spot.
        if (!(fragment.adapter.spots.isEmpty() || fragment.adapter.spots.size <= fragment.manager.topPosition)) {
            if (TextUtils.isEmpty((fragment.adapter.spots[fragment.manager.topPosition] as Spot).audioUrl)) {
                val audioLayout2 = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
                if (audioLayout2 != null) {
                    audioLayout2.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(audioLayout2, View.GONE)
                }
            } else {
                val audioLayout3 = fragment.view?.findViewById<View>(R.id.audioLayout) as LinearLayout?
                if (audioLayout3 != null) {
                    audioLayout3.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(audioLayout3, View.VISIBLE)
                }
            }
        }
    }
}

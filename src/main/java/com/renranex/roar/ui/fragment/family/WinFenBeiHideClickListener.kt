/*
 * Scrolls the tasks page to its bottom, then hides the animated button and stops and clears its
 * SVGA animation.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import androidx.core.widget.NestedScrollView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R

internal class WinFenBeiHideClickListener(private val fragment: FamilyTasksFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The scroll runs first, before the button is hidden.
        fragment.view?.findViewById<NestedScrollView>(R.id.scrollView)?.fullScroll(View.FOCUS_DOWN)
        fragment.view?.findViewById<SVGAImageView>(R.id.btnWinFenBei)?.visibility = View.GONE
        // The animation is stopped and cleared after the view is hidden, so it does not keep
        // playing in a view that is gone.
        fragment.view?.findViewById<SVGAImageView>(R.id.btnWinFenBei)?.stopAnimation(true)
        fragment.view?.findViewById<SVGAImageView>(R.id.btnWinFenBei)?.clear()
    }
}

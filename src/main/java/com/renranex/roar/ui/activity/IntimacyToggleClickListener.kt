/*
 * On each click, expands or collapses the intimacy info section. It toggles the intimacyImg
 * checked state, then shows the info layout with an up arrow when checked, or hides it with a down
 * arrow when not.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class IntimacyToggleClickListener constructor(val activity: MyIntimacyActivity):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.findViewById<CheckedTextView>(R.id.intimacyImg).toggle()
        // The state is read after toggle(), so the branch follows the new state; a view that was
        // unchecked before the click takes this visible branch.
        if (activity.findViewById<CheckedTextView>(R.id.intimacyImg).isChecked) {
            activity.findViewById<ImageView>(R.id.arrowImg).setImageResource(com.draridex.hwpeiyuyin.R.drawable.up_arrow_icon)
            val layout = activity.findViewById<LinearLayout>(R.id.initmacyInfoLayout)
            layout.visibility = View.VISIBLE
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE)
        } else {
            activity.findViewById<ImageView>(R.id.arrowImg).setImageResource(com.draridex.hwpeiyuyin.R.drawable.down_arrow_icon)
            val layout = activity.findViewById<LinearLayout>(R.id.initmacyInfoLayout)
            // GONE, unlike INVISIBLE, takes the layout out of measurement, so the views below move
            // up.
            layout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(layout, View.GONE)
        }
    }

}

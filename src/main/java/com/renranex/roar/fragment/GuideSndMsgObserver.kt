/*
 * Shows or hides the send-message guide from an observed flag. True makes it visible and posts a
 * GuideSndMsgHider to hide it after 2000 ms. False hides it at once.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.renranex.roar.R

class GuideSndMsgObserver(var fragment: UserGuideFragment) : Observer<Boolean> {

    override fun onChanged(flag: Boolean) {
        if (flag) {
            // requireView throws if the fragment has no view, so values must arrive only while it
            // exists.
            fragment.requireView().findViewById<TextView>(R.id.guideSndMsg).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.guideSndMsg).postDelayed(GuideSndMsgHider(this), 2000)
        } else {
            fragment.requireView().findViewById<TextView>(R.id.guideSndMsg).visibility = View.GONE
        }
    }
}

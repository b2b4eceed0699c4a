/*
 * Passes the String tag of openAudioRight to pkMuteRoom, and uses the view's checked state to
 * choose the mode.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * 关麦
 */
class AudioMuteClickListener(private val fragment: RoomPKFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Checked sends "on" and unchecked sends "off". A null tag, or a tag that is not a String,
        // sends nothing. The !! throws if the fragment has no view.
        if (fragment.view?.findViewById<CheckedTextView?>(R.id.openAudioRight)?.isChecked!!) {
            if (fragment.view?.findViewById<CheckedTextView?>(R.id.openAudioRight)?.tag != null) {
                (fragment.view?.findViewById<CheckedTextView>(R.id.openAudioRight)!!.tag as? String)?.let { fragment.pkMuteRoom(it, "on") }
            }
        } else {
            if (fragment.view?.findViewById<CheckedTextView?>(R.id.openAudioRight)?.tag != null) {
                (fragment.view?.findViewById<CheckedTextView>(R.id.openAudioRight)!!.tag as? String)?.let { fragment.pkMuteRoom(it, "off") }
            }
        }
    }
}

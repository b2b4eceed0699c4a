/*
 * Forwards a click to openAudioRight, so that view's own click listener runs as if it were tapped.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * 关麦切换声音
 */
class AudioRightToggleClickListener(private val fragment: RoomPKFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view?.findViewById<CheckedTextView>(R.id.openAudioRight)!!.performClick()
    }
}

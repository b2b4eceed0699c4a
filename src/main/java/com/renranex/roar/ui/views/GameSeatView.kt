/*
 * Groups the views that make up one game seat so they can be found once and updated together;
 * every field is nullable and defaults to null, so callers null-check each view before use.
 */
package com.renranex.roar.ui.views

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView

import pl.droidsonroids.gif.GifImageView

/**
 * As a data class, equals, hashCode and copy cover all thirteen view fields.
 */
data class GameSeatView(
        var seatImg: RoundImageView? = null,
        var seatImgMask: RoundTextView? = null,
        var userFleeStatus: TextView? = null,
        var voteLayout: RelativeLayout? = null,
        var userStatus: RoundTextView? = null,
        var voteBtn: RoundTextView? = null,
        var gameNo: RoundTextView? = null,
        var seatNickname: TextView? = null,
        var gameStatusLayout: RelativeLayout? = null,
        var svgaEmojiView: SVGAImageView? = null,
        var gifEmojiView: GifImageView? = null,
        var svgaMagicView: SVGAImageView? = null,
        var rootView: View? = null
)

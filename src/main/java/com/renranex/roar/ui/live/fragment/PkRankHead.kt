/*
 * Immutable holder that groups one rank entry's root view, round avatar image and ctb value text
 * view, all of which are nullable.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView

data class PkRankHead(val view: View?, val head: RoundImageView?, val ctbValueView: RoundTextView?)

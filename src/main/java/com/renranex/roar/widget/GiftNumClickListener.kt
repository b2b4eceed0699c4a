/*
 * Opens the gift bar's number popup under the numV layout. It configures the popup's width and
 * gift id, and attaches a GiftNumDismissListener that writes the chosen number back when the popup
 * closes.
 */
package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundRelativeLayout

class GiftNumClickListener(val giftBar: SendGiftBar) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val numsPop = giftBar.numsPop
        // A new dismiss listener replaces the old one on every click.
        numsPop.setOnDismissListener(GiftNumDismissListener(this))
        // The width is fixed at 75 dp, converted to pixels for the screen density.
        numsPop.width = ScreenUtil.dp2px(75)
        numsPop.giftId = giftBar.giftId
        val layout = giftBar.findViewById<RoundRelativeLayout>(R.id.numV)
        numsPop.showOnAnchor(layout,1, 3,false)
    }
}

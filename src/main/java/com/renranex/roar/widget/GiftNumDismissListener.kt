/*
 * When the number popup closes, copies its number into the gift bar's number text, reaching both
 * through the click listener that opened it.
 */
package com.renranex.roar.widget

import android.widget.PopupWindow

class GiftNumDismissListener(private val holder: GiftNumClickListener):
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        holder.giftBar.setNumberText(holder.giftBar.numsPop.getNumber())
    }
}

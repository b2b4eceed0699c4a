/*
 * Runnable that taps the indicator tab keyed by the Long held in typeIdRef, but only when the bar
 * has more than one type view. A key missing from the map gives null, and nothing is clicked.
 */
package com.renranex.roar.widget.prichatgift

import android.view.View

import kotlin.jvm.internal.Ref

internal class IndicatorClickTask(private val indicatorBar:PriChatGiftTypeIndicatorBar, private val typeIdRef: Ref.ObjectRef<Long>) : Runnable {
    override fun run() {
        if ((indicatorBar.mGiftTypeViews?.isNotEmpty() == true)  && this.indicatorBar.mGiftTypeViews?.size ?: 0 > 1) {
            val giftTypeView: View? = this.indicatorBar.mGiftTypeViews!![this.typeIdRef.element]
            giftTypeView?.performClick()
        }

    }
}

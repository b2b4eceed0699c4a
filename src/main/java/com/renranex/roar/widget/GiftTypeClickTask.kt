/*
 * Runnable that clicks the indicator bar's tab view stored under the id held in the shared Ref,
 * only when the bar has more than one tab; an id with no view does nothing.
 */
package com.renranex.roar.widget

import android.view.View
import kotlin.jvm.internal.Ref

class GiftTypeClickTask(private val indicatorBar: GiftTypeIndicatorBar, private val selectedIdRef: Ref.ObjectRef<Long>) : Runnable {

    override fun run() {
        if (!indicatorBar.mGiftTypeViews.isEmpty() && indicatorBar.mGiftTypeViews.size > 1) {
            val view: View? = indicatorBar.mGiftTypeViews[selectedIdRef.element]
            if (view != null) view.performClick()
        }
    }
}

/*
 * Sets the given layout to VISIBLE when run and reports that visibility change to the GrowingIO
 * VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent

class LayoutShowRunnable(private val layout: RelativeLayout) : Runnable {
    override fun run() {
        layout.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(layout, View.VISIBLE)
    }
}

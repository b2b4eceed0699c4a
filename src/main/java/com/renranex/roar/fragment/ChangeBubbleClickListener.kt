/*
 * Tapping the change button applies the fragment's chosen bubble through its view model.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 更换气泡点击监听
 */
internal class ChangeBubbleClickListener(private val fragment: BubbleDecorationFragment)
    : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // bubbleId is set by the last list tap or list load.
        fragment.viewModel.changeBubble(fragment.bubbleId)
    }
}

/*
 * Tapping the apply button sends the frame selected in HeaddressDecorationFragment to its view
 * model.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 改变头饰边框监听
 */
internal class HeaddressFrameClickListener(private val fragment: HeaddressDecorationFragment)
    : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // selectedFrameId is read at tap time, not when the listener is made.
        fragment.viewModel.changeFrame(fragment.selectedFrameId)
    }
}

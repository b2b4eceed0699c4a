/*
 * Starts a call through LoveMatchDialogHelper with the recommendation adapter's context whenever
 * the view is clicked.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.utils.LoveMatchDialogHelper

internal class CallClickListener(private val adapter: RecommAdapter) : View.OnClickListener {
     override fun onClick(v: View) {
        LoveMatchDialogHelper.startCall(adapter.mContext)
    }
}

/*
 * Opens the bubble decoration fragment's purchase dialog when a view is clicked.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 气泡装饰购买点击监听器
 * 触发购买/切换逻辑
 */
internal class BubblePurchaseClickListener(
    private val bubbleFragment: BubbleDecorationFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the GrowingIO agent before the fragment acts.
        VdsAgent.onClick(this, v)
        bubbleFragment.showPurchaseDialog()
    }
}

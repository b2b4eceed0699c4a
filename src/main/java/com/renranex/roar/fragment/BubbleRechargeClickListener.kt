/*
 * Opens PayActivity from the bubble decoration fragment when a view is clicked, adding a "from"
 * extra that names this entry point.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

/**
 * 气泡装饰充值点击监听器
 * 打开充值页
 */
internal class BubbleRechargeClickListener(
    private val bubbleFragment: BubbleDecorationFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the GrowingIO agent before the page is launched.
        VdsAgent.onClick(this, v)
        val intent = Intent(bubbleFragment.context, PayActivity::class.java)
        // The "from" value is a fixed label for this entry point.
        intent.putExtra("from", "个性装扮充值")
        bubbleFragment.startActivity(intent)
    }
}

/*
 * Passes a tap on the add button to the adapter's onAddClick callback after handing the click to
 * VdsAgent; with no callback set, the tap does nothing.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 点击添加按钮
 *
 */
class AddClickListener(private val adapter: CustomChatUpAdapter) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (adapter.onAddClick != null) {
            adapter.onAddClick?.invoke()
        }
    }
}

package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.TrendData

internal class TrendsChatUpClickListener(private val adapter: TrendsAdapter, private val holder: BaseViewHolder, private val data: TrendData) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The click is dropped while the adapter's isShowSvga is true, or when no chat-up callback
        // is set.
        if (adapter.onChatUpClick!=null && !adapter.isShowSvga){
            adapter.onChatUpClick?.invoke(data, holder)
        }
    }
}

package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.TrendData

/**
 * 点击搭讪
 *
 */
class CommentListChatUpClickListener(
    private val data: TrendData, //数据
    private val adapter: CommentListAdapter, //适配器
    private val holder: BaseViewHolder, //ViewHolder
    private val entity: MultiItemEntity    //实体
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The chat-up callback runs only while the adapter is not showing its SVGA animation, so
        // taps during that animation are ignored.
        if (adapter.onChatUpClick != null && !adapter.isShowSvga)
            adapter.onChatUpClick?.invoke(data, holder)
    }
}

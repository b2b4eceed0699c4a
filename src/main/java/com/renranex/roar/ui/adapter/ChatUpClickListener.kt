/*
 * Sends a chat-up click on a feed item to the adapter's callback, along with the item and its
 * holder.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.DynamicData

internal class ChatUpClickListener(private val adapter: DynamicListAdapter, private val holder: BaseViewHolder, private val data: DynamicData) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Clicks are ignored while the adapter's isShowSvga flag is true, or when no callback is
        // set.
        if (adapter.onChatUpClick != null && !adapter.isShowSvga) {
            adapter.onChatUpClick?.invoke(data, holder)
        }
    }
}

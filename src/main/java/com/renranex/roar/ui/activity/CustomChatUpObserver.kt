/*
 * Removes a deleted chat-up tag from the adapter by the id it receives, then appends an ADD
 * placeholder if fewer than three items remain and the last item is not one already.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean

/**
 * 自定义撩聊页 - 删除标签通知观察者
 *
 * 当撩聊标签被删除时，从列表中移除对应的标签
 */
internal class CustomChatUpObserver(
    private val activity: CustomChatUpActivity
) : Observer<String> {
    override fun onChanged(result: String?) {
        var removedPos: Int = -1
        val list = activity.mAdapter?.getData()
        if (list != null) {
            // The scan never breaks early, so if ids repeat, the last match is the one removed.
            for ((pos, temp) in list.withIndex()) {
                if ((temp as CustomChatUpBean).id == result) {
                    removedPos = pos
                }
            }
        }

        val adapter2 = activity.mAdapter
        if (adapter2 != null && removedPos >= 0) adapter2.remove(removedPos)

        val adapter3 = activity.mAdapter
        val currentSize = adapter3?.getData()?.size ?: 0

        // The size includes any ADD item. For example, two tags plus ADD with one tag deleted
        // leaves size 2 with ADD last, so nothing is appended.
        if (currentSize < 3) {
            // 标签没满3个，检查是否已有添加按钮
            val items = activity.mAdapter?.getData()
            val lastItem = items?.last() as? CustomChatUpBean
            if (lastItem?.type != ChatUpType.ADD.name) {
                val newItem = CustomChatUpBean().apply {
                    type = ChatUpType.ADD.name
                }
                // The item goes straight into the adapter's data, so a full notifyDataSetChanged
                // is needed to redraw.
                activity.mAdapter?.getData()?.add(newItem)
                activity.mAdapter?.notifyDataSetChanged()
            }
        }
    }
}

/*
 * Advances the room topic dialog to the next page of overflow topics and wraps to the first page
 * after the last.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.widget.FlowLayout

/**
 * 主题页面翻页监听器
 *
 */
class TopicPageNextListener(private val owner: RoomTopicDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner.overflowTopics != null) {
            // This is a ceiling division, so pageSize must be positive. For example, 7 topics with
            // pageSize 3 give (7+3-1)/3 = 3 pages.
            val pageCount = ((owner.overflowTopics?.size ?: 0) + owner.pageSize - 1) / owner.pageSize
            owner.pageIndex++
            if (owner.pageIndex > pageCount) {
                owner.pageIndex = 1
            }

            // The end index is clamped to the list size. With 7 topics and pageSize 3, page 3
            // shows subList(6, 7). Stepping past page 3 wraps to page 1, which shows subList(0,
            // 3).
            val end = if (owner.pageIndex * owner.pageSize > (owner.overflowTopics?.size ?: 0))
                owner.overflowTopics?.size ?: 0 else owner.pageIndex * owner.pageSize
            owner.overflowTopics?.subList((owner.pageIndex - 1) * owner.pageSize, end)?.let {
                owner.fillTopicsContent(owner.findViewById<FlowLayout>(R.id.topicList), it)
            }
        }
    }

}

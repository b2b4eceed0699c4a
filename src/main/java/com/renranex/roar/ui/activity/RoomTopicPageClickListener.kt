/*
 * Moves RoomTopicActivity to the next topic page on each click, wrapping to page 1 after the last
 * page, and shows that slice of moreTopics in the topicList flow layout.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.widget.FlowLayout

internal class RoomTopicPageClickListener(
        private val activity: RoomTopicActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.moreTopics == null) {
            return
        }
        // This is ceiling division: 7 topics with pageSize 3 give (7+2)/3 = 3 pages.
        val pageCount = ((activity.moreTopics?.size ?: 0) + activity.pageSize - 1) / activity.pageSize
        // pageIndex is 1-based and lives on the activity. An empty list gives 0 pages, so the
        // index resets to 1 and an empty slice is shown.
        activity.pageIndex++
        if (activity.pageIndex > pageCount) {
            activity.pageIndex = 1
        }
        // The last page is cut at the list end: page 3 of 7 topics with size 3 gives end 7, so
        // subList(6, 7) holds one topic.
        val endIndex = if (activity.pageIndex * activity.pageSize > (activity.moreTopics?.size ?: 0)) {
            activity.moreTopics?.size ?: 0
        } else {
            activity.pageIndex * activity.pageSize
        }

        val pageTopics = activity.moreTopics?.subList((activity.pageIndex - 1) * activity.pageSize, endIndex)

        if (pageTopics != null) {
            activity.apply {
                fillTopicsContent(findViewById<FlowLayout>(R.id.topicList), pageTopics)
            }
        }
    }
}

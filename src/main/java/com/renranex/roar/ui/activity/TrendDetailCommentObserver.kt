/*
 * Observer for the trend detail comment list. It replaces the activity's data list with the new
 * items, then scrolls to a pending target comment if one is set, or creates a comment when none
 * matches. Last, the first adapter item, when it is a TrendData, is sent through ObserverCenter as
 * refresh data.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.TrendData

internal class TrendDetailCommentObserver(private val activity: TrendDetailActivity) :
        Observer<List<MultiItemEntity>> {

    override fun onChanged(commentDataList: List<MultiItemEntity>) {

        // The list is cleared and the adapter notified before the new items are added, so the
        // adapter briefly sees an empty list.
        activity.mDataList.clear()
        activity.commentAdapter?.notifyDataSetChanged()

        activity.mDataList.addAll(commentDataList)
        activity.commentAdapter?.setNewData(activity.mDataList)

        if (activity.viewModel.commentId != null && activity.viewModel.commentId?.isNotEmpty() == true) {

            var hasData = false
            activity.commentAdapter?.let {

                val datas = it.data
                // Each CommentBean whose id equals commentId starts a smooth scroll, so with
                // duplicate ids the scroll to the last match is issued last.
                datas?.forEachIndexed { index, any ->

                    (any as? CommentBean)?.let { bean ->

                        if (activity.viewModel.commentId == bean.id) {

                            activity.findViewById<RecyclerView>(R.id.rvComment).smoothScrollToPosition(index)
                            hasData = true
                        }
                    }
                }
            }

            // createComment runs only when no loaded comment matched and both commentId and
            // comment are non-empty.
            if (!hasData && activity.viewModel.commentId != null && activity.viewModel.commentId?.isNotEmpty() == true && activity.viewModel.comment != null && activity.viewModel.comment?.isNotEmpty() == true) {

                activity.createComment()
            }

            // Clearing commentId means the scroll-or-create step runs once for each target and is
            // skipped on later list updates.
            activity.viewModel.commentId = null
        }

        (activity.commentAdapter?.getItem(0) as? TrendData)?.let {

            // Only position 0 is checked; if that item is not a TrendData, nothing is sent.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, it)
        }
    }
}

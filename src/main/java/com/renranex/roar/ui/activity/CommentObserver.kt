/*
 * Handles a posted comment reply on the trend detail screen. A reply with no pictures and a
 * positive position becomes a sub-comment row inserted into the list. Every reply then raises the
 * comment count, which lives on the view model's trend data and is copied into the CommentBean at
 * adapter index 1. Finally, rows 0 and 1 are redrawn and the input area is hidden.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.CommentBacks
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.utils.InputMethodUtils

internal class CommentObserver<T>(private val activity: TrendDetailActivity) :
    Observer<CommentBacks> {
    override fun onChanged(commentBack: CommentBacks) {
        // Only text replies with a position above 0 are inserted inline; position 0, or a reply
        // with pictures, goes straight to the count update. For example, position 3 makes the new
        // row the fourth item.
        if (commentBack.picUrls == null && commentBack.subCommentsPosition > 0) {
            val commentBean = CommentBean()
            commentBean.id = commentBack.id
            commentBean.userId = commentBack.userId
            commentBean.nickname = commentBack.nickname
            commentBean.avatar = commentBack.avatar
            commentBean.backUserId = commentBack.backUserId
            commentBean.backNickname = commentBack.backNickname
            commentBean.backAvatar = commentBack.backAvatar
            commentBean.picUrls = commentBack.picUrls
            commentBean.comment = commentBack.content
            commentBean.time = commentBack.time
            // The parent id comes from the activity, not from the reply.
            commentBean.fatherId = activity.fatherId
            commentBean.subComments = true
            // Flags the row as a sub-comment with type 4; how that renders is up to the adapter.
            commentBean.type = 4
            activity.mDataList.add(commentBack.subCommentsPosition, commentBean)
            activity.commentAdapter?.notifyDataSetChanged()
            activity.findViewById<RecyclerView>(R.id.rvComment)
                .smoothScrollToPosition(commentBack.subCommentsPosition)

            activity.findViewById<EditText>(R.id.edit).setText("")
            activity.findViewById<EditText>(R.id.edit).hint = "我来说两句..."
        }
        val commentCnt = activity.viewModel.trendDataResult?.commentCnt
        if (commentCnt != null) {
            // For example, a count of 5 becomes 6 in both the view model and the row at index 1;
            // when the view model has no trend data, the count and rows stay unchanged.
            activity.viewModel.trendDataResult?.commentCnt = commentCnt + 1
            (activity.commentAdapter?.data?.get(1) as CommentBean).total = commentCnt + 1
            activity.commentAdapter?.notifyItemChanged(0)
            activity.commentAdapter?.notifyItemChanged(1)
        }
        // This runs whether or not a row was inserted: it hides the keyboard, clears inputVisible
        // and hides the comment panel and keyView.
        InputMethodUtils.hideKeyboard(activity.findViewById(R.id.edit))
        activity.inputVisible = false
        activity.findViewById<RelativeLayout>(R.id.comment_operation).visibility = View.GONE
        activity.findViewById<View>(R.id.keyView).visibility = View.GONE
    }
}

/*
 * After a send succeeds with an empty image URL, creates the comment, raises the trend's comment
 * count and resets the input. The count on the TrendData at adapter index 0 is copied into the
 * CommentBean at index 1. The list is then redrawn and the updated trend is broadcast through the
 * observer center.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.SendMessageResult
import com.renranex.roar.entity.TrendData

internal class SendMessageObserver<T>(private val activity: TrendDetailActivity) :
    Observer<SendMessageResult> {
    override fun onChanged(result: SendMessageResult) {
        // Failed sends, and results that carry an image URL, are ignored entirely.
        if (result.status && "" == result.imgUrl) {
            activity.createComment()
            // The count update runs only when index 0 holds TrendData; otherwise only the input
            // reset below happens.
            if ((activity.commentAdapter?.getItem(0) as? TrendData) != null) {
                (activity.commentAdapter?.getItem(0) as? TrendData)?.let {
                    it.commentCnt = it.commentCnt + 1
                }
                (activity.commentAdapter?.getItem(1) as? CommentBean)?.let {
                    // For example, a count of 7 becomes 8, and the row at index 1 gets a total of
                    // 8.
                    it.total = (activity.commentAdapter?.getItem(0) as TrendData).commentCnt
                }

                activity.commentAdapter?.notifyDataSetChanged()
                ObserverCenter.getInstance()
                    .notifyDataChanged(
                        IssueKey.ISSUE_SEND_REFRESH_TREND_DATA,
                        activity.commentAdapter?.getItem(0)
                    )
            }
            // The flag is set to true right before toggleInputLayout; afterwards, the edit box is
            // cleared and its hint restored.
            activity.inputVisible = true
            activity.toggleInputLayout()
            activity.findViewById<EditText>(R.id.edit).setText("")
            activity.findViewById<EditText>(R.id.edit).hint = "我来说两句..."
        }
    }
}

/*
 * Sends the text in the edit box as a comment. Tags on the toolbar decide whether it is a reply to
 * a sub-comment or a plain comment. After sending, it tracks a reply analytics event.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

class SendCommentClickListener(private val activity: TrendDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val edit = activity.findViewById<EditText>(com.renranex.roar.R.id.edit)
            val content = edit.text.toString().trim()
            // After trimming, blank input shows a toast and returns before any toolbar tag is
            // read.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(R.string.comment_need_not_empty)
                return
            }
            val commentId: String
            var position: Int
            val toolbar = activity.findViewById<LinearLayout>(com.renranex.roar.R.id.toolbar)
            // The tags must be set on the toolbar before the click. A missing tag or one of the
            // wrong type makes the cast throw, and the catch below handles it, so nothing is sent
            // and nothing is tracked.
            commentId = toolbar.getTag(R.id.comment_id) as String
            position = toolbar.getTag(R.id.comment_sub_position) as Int
            val isSub = toolbar.getTag(R.id.comment_sub) as Boolean
            // ++position sends one more than the stored index, so tag 2 sends 3. A negative
            // position, or isSub false, falls through to sentComment.
            if (isSub && position >= 0) {
                activity.viewModel.sentCommentBack(content, commentId, "", ++position)
            }else {
                activity.viewModel.sentComment(content, commentId, "")
            }
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_ReplyMomentsComment)
        } catch (e: Exception) {
            // Any exception, including one from the view model calls, is only printed.
            e.printStackTrace()
        }
    }
}

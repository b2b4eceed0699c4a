/*
 * Handles a comment-post result, and false does nothing. On true, if both trendId and commentId
 * are non-empty, it opens the trend detail with the typed comment and commentId as extras.
 * Otherwise it toggles the input layout and broadcasts a comment-count update through
 * ObserverCenter.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class MyDynamicListCommentObserver(private val activity: MyDynamicListActivity) : Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    if (it) {

      val edit = activity.findViewById<EditText>(R.id.edit)
      // The text is read on both paths but passed on only when the detail screen is opened.
      val comment = edit.text.toString()

      if (!TextUtils.isEmpty(activity.viewModel.trendId) && !TextUtils.isEmpty(activity.viewModel.commentId)) {
        TrendDetailActivity.enterDynamicDetail(activity, "个人中心", activity.viewModel.trendId) {
          it.putExtra("comment", comment)
          it.putExtra("commentId", activity.viewModel.commentId)
        }
      } else {
        activity.toggleInputLayout()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT)
      }
    }
  }
}

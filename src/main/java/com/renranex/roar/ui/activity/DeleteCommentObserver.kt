/*
 * Reacts to a finished comment deletion on the trend detail screen. It shows a toast and lowers
 * the cached comment count by one, writing the new count into the header item. It then either
 * flags the deleted comment or removes it from the adapter. The activity's delCommentPosition and
 * delCommentId describe the pending deletion and are cleared on every exit path.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.DeleteCommentResult
import com.renranex.roar.utils.ToastUtils

internal class DeleteCommentObserver<T>(private val activity: TrendDetailActivity) : Observer<DeleteCommentResult> {
    override fun onChanged(result: DeleteCommentResult?) {
        // Any exception ends the update early; the list is still refreshed and the position/id
        // reset.
        try {
            ToastUtils.showToast("删除成功")
            // 刷新列表评论数
            val num = activity.viewModel.trendDataResult?.commentCnt?.minus(1)
            if (num != null) {
                activity.viewModel.trendDataResult?.commentCnt = num
                // Index 1 is expected to be the CommentBean carrying the total; any other item
                // there makes the cast throw and sends control to the catch.
                val multiItemEntity = activity.commentAdapter?.data?.get(1)
                val commentBean = multiItemEntity as CommentBean
                commentBean.total = num
            }
            // A null result skips both branches but still refreshes the adapter and resets the
            // pending position and id.
            if (result != null)
                // With ownCommentBack the item stays in the list and is only flagged as deleted;
                // otherwise its row is removed.
                if (result.ownCommentBack) {
                    val commentBean = activity.commentAdapter?.getItem(activity.delCommentPosition) as? CommentBean
                    commentBean?.delete = true
                } else {
                    val oldList = activity.commentAdapter?.data
                    if (oldList?.indices != null) {
                        val localSize = activity.commentAdapter!!.data.size
                        // A position of -1, meaning nothing is pending, or a position past the end
                        // leaves the list unchanged.
                        if (activity.delCommentPosition >= 0 && localSize > activity.delCommentPosition) {
                            activity.commentAdapter?.data?.removeAt(activity.delCommentPosition)
                        }
                    }
                }
            activity.commentAdapter?.notifyDataSetChanged()
            activity.delCommentPosition = -1
            activity.delCommentId = ""
        } catch (e: Exception) {
            e.printStackTrace()
            activity.commentAdapter?.notifyDataSetChanged()
            activity.delCommentPosition = -1
            activity.delCommentId = ""
        }
    }
}

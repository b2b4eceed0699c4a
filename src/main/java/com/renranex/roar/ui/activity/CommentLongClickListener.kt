/*
 * Handles long presses on trend comments. When the pressed comment was written by the current
 * user, or the trend belongs to them, it stores the comment's position and id on the activity and
 * opens a delete popup anchored to the pressed view.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import unnamed.DynamicCommentDeletePopup

class CommentLongClickListener(private val activity: TrendDetailActivity) :
    BaseQuickAdapter.OnItemChildLongClickListener {
    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        val data = adapter.getItem(position)
        when (view.id) {
            R.id.commentLayout -> {
                // An item that is not a CommentBean gives null, so the block below is skipped.
                var comment = data as? CommentBean

                comment?.run {
                    val selfId = UserHelper.getUserId()
                    // Deletion is offered both to the comment's writer and to the trend's owner.
                    if (selfId == this.userId || selfId == activity.viewModel.trendDataResult?.userId) {
                        try {
                            if (!TextUtils.isEmpty(this.id)) {
                                // Position and id are stored on the activity before the popup
                                // shows; an empty id stores nothing and shows no popup.
                                activity.delCommentPosition = position
                                activity.delCommentId = this.id
                                DynamicCommentDeletePopup(activity).showOnAnchor(
                                    view,
                                   1,
                                    0,
                                    0,
                                    ScreenUtil.dp2px(20),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        }

        // Returns true for every child view, so the long press is consumed even when no popup
        // appeared.
        return true
    }

}

/*
 * Dispatches child-view clicks in the trend detail list by view id. The follow button opens an
 * unfollow ConfirmDialog when its text is the followed label. Otherwise it shows a risk dialog or
 * goes on to a follow check. Other ids open a chat, play audio, open a user page or audio room,
 * open the comment or reply input, preview comment photos, or open another user's page. The reply
 * path stores a comment id, a sub flag and a thread index as toolbar tags before calling
 * replyToggleInputLayout.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogButtonHelper
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper

class TrendDetailItemClickListener(internal val activity: TrendDetailActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (view.id == R.id.btnFollow) {
            // followView is set on every follow click. It is null when the clicked view is not a
            // TextView.
            activity.followView = view as? TextView
            val title = (view as? TextView)?.text?.toString()
            // The button's current text decides the action: the followed label leads to the
            // unfollow confirmation, and any other text leads to a follow attempt.
            if (title == "已关注") {
                val dialog = ConfirmDialog(activity)
                dialog.setContentText(R.string.configure_cancel_follow)
                dialog.setNegativeButtonText(R.string.cancel)
                dialog.setPositiveButtonText(R.string.cancel_follow)
                // Cancel only needs the dialog, while the unfollow listener also gets this
                // listener and the clicked item.
                dialog.setNegativeButtonClickListener(TrendDetailUnfollowCancelClickListener(dialog))
                dialog.setPositiveButtonClickListener(TrendDetailUnfollowClickListener(this,data))
                dialog.show()
            } else {
                // A null user info skips the risk dialog and goes straight to the follow check.
                if (UserHelper.getUserInfo()!=null && UserHelper.getUserInfo()!!.adSuspiciousUser) {
                    RealNameRiskDialogHelper.showDialog(activity, "动态")
                } else {
                    // checkEscortFollow receives the button and a TrendFollowClickListener bound
                    // to this listener and the item.
                    DialogButtonHelper.getInstance()
                        .checkEscortFollow(view, TrendFollowClickListener(this,data))
                }
            }
        } else if (view.id == R.id.llSayHi) {
            AnalyticsEvents.chatSource="动态"
            // The id and nickname come from the view model's trendDataResult, not from the clicked
            // row. A null result gives the id string "null" and an empty nickname.
            val value = activity.viewModel.trendDataResult?.userId.toString()
            UserHelper.enterChat(activity, value, activity.viewModel.trendDataResult?.nickname ?: "")
        }else if (view.id == R.id.rlPlayAudio){
            // commentAdapter must be non-null here, or !! throws.
            activity.setVoiceLinster(activity.commentAdapter!!, position,view)
        }else if(view.id==R.id.ivUserCover){
            (adapter.getItem(position) as? CommentBean)?.let {
                UserHelper.enterUserPage(activity,it.userId,"动态")
            }
            (adapter.getItem(position) as? TrendData)?.let {
                // Tapping your own cover does nothing. Another user with a non-zero chatRoomId
                // opens that audio room; with 0, their user page opens.
                if (UserHelper.getUserId() != it.userId) {
                    if (it.chatRoomId != 0) {
                        EnterRoomHelper.enterAudioRoom(
                            it.chatRoomId.toString() + "",
                            "",
                            activity,
                            "动态踩人"
                        )
                    } else {
                        UserHelper.enterUserPage(activity,it.userId,"动态")
                    }
                }
            }
        }else if (view.id == R.id.llComment) {
            // For a top-level comment, the hint is reset and the clicked view is recorded before
            // the input is toggled.
            val edit = activity.findViewById<EditText>(R.id.edit)
            edit.hint = "我来说两句..."
            activity.commentClickView=view
            activity.toggleInputLayout()
        } else if (view.id == R.id.commentLayout) {
            activity.commentClickView=view
            (adapter.getItem(position) as? CommentBean)?.let {
                // An empty comment id ends the click without showing the input.
                if(TextUtils.isEmpty(it.id)){
                    return
                }
                val edit = activity.findViewById<EditText>(R.id.edit)
                edit.hint = "回复 ${it.nickname}"
                // fatherId must be set before the scan below, because the scan compares each row
                // against it.
                activity.fatherId = it.fatherId

                // This local position hides the parameter. It ends as the index of the last
                // CommentBean sharing this fatherId, or 0 if none does. For example, matches at
                // rows 2, 5 and 7 give 7.
                var position = 0
                activity.commentAdapter?.data?.forEachIndexed { index, item ->
                    val comment = item as? CommentBean
                    if (comment != null && comment.fatherId == activity.fatherId) {
                        // an entry of this thread is still pending: do not open the reply input
                        if (comment.map.values.any { status -> status.position == 1 }) {
                            // forEachIndexed and let are inline, so this return leaves
                            // onItemChildClick itself and no tags are set.
                            return
                        }
                        position = index
                    }
                }
                LogUtils.e("3213213", "12321")
                val toolbar = activity.findViewById<LinearLayout>(R.id.toolbar)
                // The comment id, the sub flag and the thread index are stored on the toolbar
                // under R.id keys, and then replyToggleInputLayout is called.
                toolbar.setTag(R.id.comment_id, it.id)
                toolbar.setTag(R.id.comment_sub, true)
                toolbar.setTag(R.id.comment_sub_position, position)
                activity.replyToggleInputLayout()
            }
        } else if (view.id == R.id.iv_publish_photo) {
            (adapter.getItem(position) as? CommentBean)?.let {
                // Clearing first keeps photos from an earlier preview out of the list. A null
                // picUrls leaves it empty, and the album still opens at index 0.
                activity.previewList.clear()
                it.picUrls?.let{ pics ->
                    activity.previewList.addAll(pics)
                }
                activity.startMyAlbum(activity.previewList, 0)
            }
        }else if (view.id == R.id.tvCommentBackNickName) {
            (adapter.getItem(position) as? CommentBean)?.let {
                // Opens the user page for backUserId rather than the comment author's userId.
                UserHelper.enterUserPage(activity,it.backUserId,"评论")
            }
        }
    }

}

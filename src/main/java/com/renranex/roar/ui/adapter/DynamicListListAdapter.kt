/*
 * Binds each interaction record (a comment, a like or a reply) into an item_dynamic_list row with
 * nickname, relative time, avatar, an action sentence and one preview of the target. A tap on the
 * avatar goes to ProfileOpenClickListener. A tap on the row goes to DynamicItemClickListener,
 * which reads the detail stored in the row's tag and calls itemOnClick. The host assigns
 * itemOnClick; while it is null, taps on live posts do nothing.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.DynamicInteractListResult
import com.renranex.roar.utils.DateTimeUtils
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.utils.RongDateUtils

class DynamicListListAdapter : BaseQuickAdapter<DynamicInteractListResult.DynamicInfoItem, BaseViewHolder>(R.layout.item_dynamic_list) {
    /**
     * The host sets this; while it is null, the row listener skips the call.
     */
    var itemOnClick: ItemClickListener? = null

    @SuppressLint("DefaultLocale")
    override fun convert(
        helper: BaseViewHolder,
        info: DynamicInteractListResult.DynamicInfoItem
    ) {
        helper.run {
            val tvName = itemView.findViewById<TextView>(R.id.iv_dynamic_name)
            val tvContent = itemView.findViewById<TextView>(R.id.iv_dynamic_content)
            val tvTime = itemView.findViewById<TextView>(R.id.iv_dynamic_time)
            val tvText = itemView.findViewById<TextView>(R.id.iv_dynamic_text)
            val imgHead = itemView.findViewById<ImageView>(R.id.iv_dynamic_head)
            val imgMic = itemView.findViewById<ImageView>(R.id.iv_dynamic_mic)
            val imgImg = itemView.findViewById<ImageView>(R.id.iv_dynamic_img)

            tvName.text = info.nickname
            // The time string is parsed with pattern entry 7 into a timestamp, which RongDateUtils
            // then formats in conversation-list style.
            val timeStampFromString = DateTimeUtils.getTimeStampFromString(
                info.time,
                DateTimeUtils.DATE_PATTERNS[7]
            )
            val conversationListFormatDate = RongDateUtils.getConversationListFormatDate(
                timeStampFromString,
                itemView.context
            )
            tvTime.text = conversationListFormatDate

            val defaultUserBg = R.drawable.icon_gift_and_car_default_bg
            ImageRequestUtils.requestImage(imgHead, info.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), defaultUserBg)
            // Only these three event types set tvContent; any other value leaves the view's
            // current text.
            when(info.eventType){
                "COMMENT" -> tvContent.text = "评论了你的动态："+info.content
                "PRAISE" -> tvContent.text = "喜欢了你的动态"
                "COMMENT_BACK" -> tvContent.text = "回复了你的评论："+info.content
            }
            imgHead.setOnClickListener(ProfileOpenClickListener(this@DynamicListListAdapter, info))
            // This must be set, because DynamicItemClickListener casts view.tag to
            // DynamicInfoDetail on click.
            itemView.tag = info.dynamicInfoDetail
            itemView.setOnClickListener(DynamicItemClickListener(this@DynamicListListAdapter, info))

            // All three previews are hidden first because holders are recycled; the branches below
            // then show exactly one.
            imgMic.visibility = View.GONE
            imgImg.visibility = View.GONE
            tvText.visibility = View.GONE

            // A reply previews the comment it answers (targetInteractLogInfo); other events
            // preview the post itself.
            if (info.eventType == "COMMENT_BACK") {
                val target = info.targetInteractLogInfo
                // A null or empty picture list falls back to text; otherwise only the first URL is
                // loaded, at 60dp square.
                if (target.picUrls == null || target.picUrls.size <= 0) {
                    tvText.visibility = View.VISIBLE
                    tvText.text = target.content
                } else {
                    imgImg.visibility = View.VISIBLE
                    ImageRequestUtils.requestImage(imgImg, target.picUrls[0], ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), defaultUserBg)
                }
            } else {
                val detail = info.dynamicInfoDetail
                // A voice post shows the mic icon even when it also has pictures, so voice is
                // checked before pictures.
                if (detail.voiceInfo != null) {
                    imgMic.visibility = View.VISIBLE
                } else if (detail.picUrls == null || detail.picUrls.size <= 0) {
                    tvText.visibility = View.VISIBLE
                    tvText.text = detail.content
                } else {
                    imgImg.visibility = View.VISIBLE
                    ImageRequestUtils.requestImage(imgImg, detail.picUrls[0], ScreenUtil.dp2px(60), ScreenUtil.dp2px(60), defaultUserBg)
                }
            }
        }
    }

    /**
     * The host implements this to receive the post id, the interaction id and the event type of a
     * tapped live post.
     */
    interface ItemClickListener {
        fun startTrendDetailActivity(dynamicId: String, interactId: String, eventType: String)
    }
}

/*
 * Binds each DynamicData post into an item_trend_layout row with BaseQuickAdapter, filling in the
 * avatar, text, pictures, voice clip, live-room status, like and comment counts, and profile tags.
 * Click handling is split in two. Like, avatar and comment taps are registered as child clicks on
 * the adapter, while the voice and say-hi areas get their own listener objects on every bind.
 * Voice playback started from a row is torn down in onViewDetachedFromWindow. A separate countdown
 * timer writes into the tvTime view found under rootView, so rootView must be set before
 * startTimer is called.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.DateTimeUtils
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.MessageSpanUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.ExpandableTextView
import com.renranex.roar.widget.PictureRecycler
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.utils.RongDateUtils
import unnamed.AgoraEngineManager

/**
 * userId is the profile owner whose posts are listed. convert compares it with the logged-in user
 * as a first pass at the say-hi visibility.
 */
class DynamicListAdapter(var userId: Int) :
    BaseQuickAdapter<DynamicData, BaseViewHolder>(R.layout.item_trend_layout) {

    /**
     * startTimer searches only this view for tvTime, so it has no target until a caller assigns
     * it.
     */
    var rootView: View? = null
    /**
     * Holds nothing until a caller assigns it.
     */
    var onChatUpClick: ((data: DynamicData, helper: BaseViewHolder) -> Unit)? = null

    // Stops a running voice playback when its item leaves the window and restores the item's idle state.
    private fun checkAudioDetachedFromWindow(holder: BaseViewHolder) {
        // Every failure is swallowed, so detaching a row never throws even when the row's views do
        // not match this layout.
        try {
            val rlPlayAudio = holder.getView<View>(R.id.rlPlayAudio)
            if (rlPlayAudio?.visibility == View.VISIBLE) {
                val voiceSvga = holder.getView<SVGAImageView>(R.id.voiceSvga)
                // Playback is stopped and the Agora play channel and local audio are turned back
                // on only if this row's animation is still running, so rows that were never played
                // do not touch the shared players.
                if (voiceSvga.isAnimating) {
                    voiceSvga?.visibility = View.GONE
                    voiceSvga?.stopAnimation()
                    VoicePlayerManager.getInstance().stop()
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
                }
                // The idle look is restored whenever the audio block is visible, so a recycled
                // view starts from the stopped state.
                holder?.getView<View>(R.id.voiceLine)?.visibility = View.VISIBLE
                holder?.getView<ImageView>(R.id.ivOper)?.setImageResource(R.drawable.icon_audio_stop)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the first item in the adapter data whose id equals the given id, or null when the id
     * is null or nothing matches.
     */
    fun findItemByDynamicId(id: String?): DynamicData? {
        id ?: return null
        getData().find {
            it.id == id
        }?.let {
            // The no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread that has one. The runnable is posted 1500 ms later with the found item and
            // this adapter.
            Handler().postDelayed(DynamicAccostRunnable(it, this), 1500)
            return it
        }
        return null
    }

    private var countDownTimer: CountDownTimer? = null

    fun startTimer(mTime: Int) {
        try {
            // Any running timer is cancelled before being replaced, so only one countdown writes
            // to tvTime at a time.
            if (countDownTimer != null)
                countDownTimer?.cancel()
            // The length is mTime seconds plus 500 ms with a 1000 ms tick. For example, mTime 5
            // gives 5500 ms.
            countDownTimer =
                TextCountDownTimer(
                    rootView?.findViewById<TextView>(R.id.tvTime),
                    mTime,
                    mTime * 1000L + 500,
                    1000
                )
            countDownTimer?.start()
        } catch (e: Exception) {
        }
    }

    fun stopTimer() {
        // The timer is cancelled but the field keeps its reference. A later startTimer cancels it
        // again and replaces it.
        countDownTimer?.cancel()
    }

    var isShowSvga = false

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // The base adapter handles the detach before the audio cleanup runs.
        super.onViewDetachedFromWindow(holder)
        checkAudioDetachedFromWindow(holder)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: DynamicData?) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        data ?: return
        // Everything below sits in one try block, so an exception ends binding for this row at
        // that point and later views keep their recycled values.
        try {
            holder?.getView<ExpandableTextView>(R.id.tvContent)?.apply {
                text = data.content ?: ""
            }
            ImageLoadHelper.imageUrlImageView(
                data.avatar, holder?.getView(R.id.ivUserCover),
                R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40)
            )
            holder?.getView<PictureRecycler>(R.id.rvPic)?.apply {
                if (data.picUrls.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // The whole list and its size are passed. A tap on any picture posts
                    // ISSUE_GO_TREND_DETAIL with this item through ObserverCenter.
                    setPicList(data.picUrls ?: emptyList(), data.picUrls?.size ?: 0) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GO_TREND_DETAIL, data)
                    }
                }
            }

            // Both branches set visibility explicitly because rows are recycled. The data.userId
            // check further down runs last and decides the final state.
            if (userId == UserHelper.getUserId()) {
                holder?.getView<View>(R.id.llSayHi)?.visibility = View.GONE
            } else {
                holder?.getView<View>(R.id.llSayHi)?.visibility = View.VISIBLE
            }

            // The audio block is hidden for a null or empty URL. Otherwise the length is shown
            // with an apostrophe suffix, for example 12 becomes "12'" and a missing length becomes
            // "0'".
            if (data.voiceInfo?.voiceUrl == null || data.voiceInfo?.voiceUrl?.isEmpty() == true) {
                holder?.getView<View>(R.id.rlPlayAudio)?.visibility = View.GONE
            } else {
                holder?.getView<View>(R.id.rlPlayAudio)?.visibility = View.VISIBLE
                holder?.getView<TextView>(R.id.tvTime)?.apply {
                    text = "${data.voiceInfo?.length ?: 0}'"
                }
            }

            //连麦状态
            val onlineStatus = holder?.getView<TextView>(R.id.onlineStatus)
            val onlineStatusBorder = holder?.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)
            // A non-zero chatRoomId marks the user as in a room. That shows the status label and
            // paints the avatar border, and SPY, DATING and any other status each get their own
            // label.
            if (data.chatRoomId != 0) {
                onlineStatus?.visibility = View.VISIBLE
                onlineStatusBorder?.apply {
                    delegate?.strokeColor = ContextCompat.getColor(context, R.color.color_EC265F)
                    delegate?.strokePressColor = ContextCompat.getColor(context, R.color.color_EC265F)
                }
                when (data.onlineStatus) {
                    "SPY" -> {
                        onlineStatus?.text = "卧底中"
                    }
                    "DATING" -> {
                        onlineStatus?.text = "相亲中"
                    }
                    else -> {
                        onlineStatus?.text = "连麦中"
                    }
                }
            } else {
                // Outside a room the stroke is made translucent rather than removed, so the border
                // layout stays the same.
                onlineStatusBorder?.apply {
                    delegate?.strokeColor = ContextCompat.getColor(context, R.color.translucent)
                    delegate?.strokePressColor = ContextCompat.getColor(context, R.color.translucent)
                }
                onlineStatus?.visibility = View.GONE
            }

            if (UserHelper.getUserId() == data.userId) {
                holder?.getView<View>(R.id.llSayHi)?.visibility = View.GONE
            } else {
                holder?.getView<View>(R.id.llSayHi)?.visibility = View.VISIBLE
            }

            // These child clicks go to the adapter's item-child click listener rather than to
            // listeners set here.
            holder?.addOnClickListener(R.id.llLikeLayout, R.id.ivUserCover, R.id.llComment)
            try {
                // The time string is parsed with DATE_PATTERNS[7] and then formatted the way
                // RongCloud formats conversation-list dates. On a parse failure tvDate is left as
                // it was.
                val timeStampFromString =
                    DateTimeUtils.getTimeStampFromString(data.time, DateTimeUtils.DATE_PATTERNS[7])
                var dateFormatDate =
                    RongDateUtils.getConversationListFormatDate(
                        timeStampFromString,
                        holder.itemView.context
                    )
                holder?.getView<TextView>(R.id.tvDate)?.apply {
                    text = dateFormatDate
                }
            } catch (e: Exception) {

            }

            // A zero or negative count shows a text label in place of the number.
            if (data.praiseCnt > 0) {
                holder?.getView<TextView>(R.id.tvLikeCount)?.setText("${data.praiseCnt}")
            } else {
                holder?.getView<TextView>(R.id.tvLikeCount)?.setText("喜欢")
            }

            // Liked posts get the filled icon and red text, and all other posts get the outline
            // icon and grey text.
            if (data.praised) {
                holder?.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_like)
                holder?.getView<TextView>(R.id.tvLikeCount)?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_ff6262
                    )
                )
            } else {
                holder?.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_unlike)
                holder?.getView<TextView>(R.id.tvLikeCount)?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_a8a8a8
                    )
                )
            }

            // A zero or negative count shows a text label in place of the number.
            if (data.commentCnt > 0) {
                holder?.getView<TextView>(R.id.tvCommentCount)?.setText(data.commentCnt.toString())
            } else {
                holder?.getView<TextView>(R.id.tvCommentCount)?.setText("评论")
            }

            // Collects the age and constellation tag text, which goes into tvInfo after the sex
            // icon.
            val builder = StringBuilder()
            // Only sex 1 gets the blue background and male icon. Any other value, including 0,
            // gets the pink background and female icon.
            if (data.sex == 1) {
                holder.getView<RoundTextView>(R.id.tvInfo)
                    .setBackgroundPressColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.color_6A9DFF
                        )
                    )
                holder.getView<RoundTextView>(R.id.tvInfo).setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_6A9DFF
                    )
                )

                val drawable =
                    ContextCompat.getDrawable(
                        holder.getView<RoundTextView>(R.id.tvInfo).context,
                        R.drawable.male_escort_icon
                    )
                holder.getView<RoundTextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            } else {
                holder.getView<RoundTextView>(R.id.tvInfo).setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_FF89AC
                    )
                )
                holder.getView<RoundTextView>(R.id.tvInfo).setBackgroundPressColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_FF89AC
                    )
                )

                val drawable =
                    ContextCompat.getDrawable(
                        holder.getView<RoundTextView>(R.id.tvInfo).context,
                        R.drawable.female_escort_icon
                    )
                holder.getView<RoundTextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }

            // An age of 0 is still shown. A post with age 23 and a constellation gives the
            // separator, 23, the age suffix, then the separator and the constellation.
            if (data.age >= 0) {
                builder.append("·")
                builder.append(data.age).append("岁")
            }

            // The null check and TextUtils.isEmpty together skip both null and empty
            // constellations.
            if (data.constellation != null && !TextUtils.isEmpty(data.constellation)) {
                builder.append("·").append(data.constellation)
            }

            holder.getView<TextView>(R.id.tvInfo).text = builder.toString()

            if (data.officialUser) {
                // The leading placeholder text is replaced by the official badge image.
                val ssbHeader = SpannableStringBuilder("off ")
                val span =
                    MessageSpanUtils.getImageSpan(
                        mContext,
                        holder.itemView.findViewById(R.id.tvNick),
                        R.drawable.icon_system_sign,
                        ScreenUtil.dp2px(26), ScreenUtil.dp2px(15)
                    )
                // The span covers indexes 0 to 2 of the four-character header, length 4 minus 1.
                // The trailing space stays as a gap between the badge and the nickname.
                ssbHeader.setSpan(span, 0, ssbHeader.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssbHeader.append(data.nickname)
                holder?.getView<TextView>(R.id.tvNick)?.text = ssbHeader
            } else {
                holder?.getView<TextView>(R.id.tvNick)?.text = data.nickname
            }

            // A new listener is built on every bind and holds this adapter, holder and item, so it
            // acts on the item currently shown in the row.
            holder?.getView<View>(R.id.rlPlayAudio)?.setOnClickListener(VoicePlayClickListener(this, holder, data))

            // The icon only reflects whether the user has already greeted this poster.
            if (data.accosted) {
                holder?.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_private_chat)
            } else {
                holder?.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_chat_up)
            }
            // Like the voice listener, it is rebuilt per bind with the current item.
            holder.getView<View>(R.id.llSayHi).setOnClickListener(ChatUpClickListener(this, holder, data))
        } catch (e: Exception) {

        }
    }
}

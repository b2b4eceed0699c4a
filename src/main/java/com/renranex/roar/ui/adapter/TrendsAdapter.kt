/*
 * Binds each TrendData in the list to an item_trend_layout row. The row shows nickname, avatar,
 * text, pictures, voice clip, live-room badge, like and comment counts, and an age/constellation
 * tag. convert resets every per-row view on each bind, so recycled rows never keep an earlier
 * item's state, except when the item is null. The adapter holds one shared CountDownTimer, driven
 * by startTimer and stopTimer, that writes into the tvTime found under containerView. Rows leaving
 * the window stop any voice animation that is still playing. findItemByDynamicId looks up a trend
 * by id and schedules an AccostedRunnable for it.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.DateTimeUtils
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LogUtils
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

class TrendsAdapter(var userId: Int) : BaseQuickAdapter<TrendData, BaseViewHolder>(R.layout.item_trend_layout) {

    /**
     * A callback that takes the item and its holder. This class only stores it; the listener built
     * in convert is given the adapter itself.
     */
    var onChatUpClick: ((TrendData, BaseViewHolder) -> Unit)? = null

    /**
     * One timer is shared by all rows. startTimer cancels the previous one, so only one countdown
     * runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TrendData?) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        if (item == null) return
        helper.getView<ExpandableTextView>(R.id.tvContent)?.text  = item.content ?: ""
        helper.getView<TextView>(R.id.tvNick)?.text = item.nickname

        ImageLoadHelper.imageUrlImageView(item.avatar, helper.getView(R.id.ivUserCover), R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))

        var rvPic = helper.getView<PictureRecycler>(R.id.rvPic)
        // A null or empty picUrls hides the grid. Tapping a picture posts ISSUE_GO_TREND_DETAIL
        // with the whole item.
        if (item.picUrls?.isEmpty() == false) {
            rvPic?.visibility = View.VISIBLE
            rvPic?.setPicList(item.picUrls ?: emptyList(), item.picUrls?.size ?: 0) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GO_TREND_DETAIL, item)
            }
        } else {
            rvPic?.visibility = View.GONE
        }

        //是否显示打招呼
        if (userId == UserHelper.getUserId()){
            helper.getView<View>(R.id.llSayHi)?.visibility = View.GONE
        } else{
            helper.getView<View>(R.id.llSayHi)?.visibility = View.VISIBLE
        }

        //是否开启语音播放
        if (item.voiceInfo != null && item.voiceInfo?.voiceUrl != null && item.voiceInfo?.voiceUrl!!.isNotEmpty()) {
            helper.getView<View>(R.id.rlPlayAudio)?.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvTime)?.text = "${item.voiceInfo?.length ?: 0}\'"
        } else {
            helper.getView<View>(R.id.rlPlayAudio)?.visibility = View.GONE
        }

        var onlineStatus = helper.getView<TextView>(R.id.onlineStatus)
        var onlineStatusBorder = helper.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)
        // A non-zero chatRoomId means the user is in a room: the avatar border turns red and a
        // label shows the mode. Any onlineStatus other than SPY or DATING, null included, falls to
        // the third label.
        if (item.chatRoomId != 0){
            onlineStatus?.visibility = View.VISIBLE
            onlineStatusBorder?.delegate?.strokeColor = ContextCompat.getColor(onlineStatusBorder.context, io.rong.imkit.R.color.color_EC265F)
            onlineStatusBorder?.delegate?.strokePressColor = ContextCompat.getColor(onlineStatusBorder.context, io.rong.imkit.R.color.color_EC265F)
            when(item.onlineStatus){
                "SPY" -> onlineStatus?.text = "卧底中"
                "DATING" -> onlineStatus?.text = "相亲中"
                else -> onlineStatus?.text = "连麦中"
            }
        }else{
            onlineStatusBorder?.delegate?.strokeColor = ContextCompat.getColor(onlineStatusBorder.context, R.color.translucent)
            onlineStatusBorder?.delegate?.strokePressColor = ContextCompat.getColor(onlineStatusBorder.context, R.color.translucent)
            onlineStatus?.visibility = View.GONE
        }

        // This check runs after the userId one above, so it decides the final visibility: the
        // say-hi area is hidden on the logged-in user's own trends.
        if (UserHelper.getUserId() == item.userId){
            helper.getView<View>(R.id.llSayHi)?.visibility = View.GONE
        }else{
            helper.getView<View>(R.id.llSayHi)?.visibility = View.VISIBLE
        }
        // Like, avatar and comment taps go through BaseQuickAdapter's child-click listener. Say-hi
        // and audio get direct listeners further down.
        helper.addOnClickListener(R.id.llLikeLayout, R.id.ivUserCover, R.id.llComment)


        // If item.time fails to parse, the exception is swallowed and tvDate is cleared.
        try {
            val timeStamp = DateTimeUtils.getTimeStampFromString(item.time, DateTimeUtils.DATE_PATTERNS[7])
            val friendlyTimeSpanByNow = RongDateUtils.getConversationListFormatDate(timeStamp, helper.itemView.context)
            helper.getView<TextView>(R.id.tvDate)?.text = friendlyTimeSpanByNow
        }catch (e: Exception){
            helper.getView<TextView>(R.id.tvDate)?.text = ""
        }

            //点赞
        if (item.praiseCnt > 0) {
            helper.getView<TextView>(R.id.tvLikeCount)?.text = item.praiseCnt.toString()
        } else {
            helper.getView<TextView>(R.id.tvLikeCount)?.text = "喜欢"
        }

            //点赞
        if (item.praised){
            helper.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_like)
            helper.getView<TextView>(R.id.tvLikeCount)?.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.color_ff6262))
        } else {
            helper.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_unlike)
            helper.getView<TextView>(R.id.tvLikeCount)?.setTextColor(ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_a8a8a8))

        }
        //评论数
        if (item.commentCnt > 0) {
            helper.getView<TextView>(R.id.tvCommentCount)?.text = item.commentCnt.toString()
        } else {
            helper.getView<TextView>(R.id.tvCommentCount)?.text = "评论"
        }

        val infoStr = StringBuilder()
        // Only sex 1 gets the blue male style; every other value, including unknown ones, gets the
        // pink female style.
        if (item.sex == 1) {
            helper.getView<RoundTextView>(R.id.tvInfo).setBackgroundPressColor(ContextCompat.getColor(helper.itemView.context, R.color.color_6A9DFF))
            helper.getView<RoundTextView>(R.id.tvInfo).setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_6A9DFF))
            val drawable = ContextCompat.getDrawable(helper.getView<RoundTextView>(R.id.tvInfo).context, R.drawable.male_escort_icon)
            helper.getView<TextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            helper.getView<RoundTextView>(R.id.tvInfo).setBackgroundPressColor(ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_ff7EA7))
            helper.getView<RoundTextView>(R.id.tvInfo).setBackgroundColor(ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_ff7EA7))
            val drawable = ContextCompat.getDrawable(helper.getView<RoundTextView>(R.id.tvInfo).context, R.drawable.female_escort_icon)
            helper.getView<TextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // Every part starts with a separator dot, so the text begins with one. For example, age 23
        // with a constellation gives "·23岁·" followed by the constellation. Age 0 is still shown.
        if (item.age>=0){
            infoStr.append("·")
            infoStr.append(item.age)
            infoStr.append("岁")
        }
        if (!item.constellation.isNullOrEmpty()){
            infoStr.append("·")
            infoStr.append(item.constellation)
        }
        helper.getView<TextView>(R.id.tvInfo).text = infoStr.toString()

        // The 4-character "off " seeds the text. The span covers indices 0 to 3, so the image
        // replaces "off" and the trailing space stays as a gap before the nickname. Non-official
        // rows keep the plain nickname set at the top, so recycled rows lose the badge.
        if (item.officialUser){
            val roomIdStr = SpannableStringBuilder("off ")
            val uiMessage = MessageSpanUtils.getImageSpan(mContext, helper.itemView.findViewById(
                R.id.tvNick
            ), io.rong.imkit.R.drawable.icon_system_sign, ScreenUtil.dp2px(26), ScreenUtil.dp2px(15))
            roomIdStr.setSpan(uiMessage, 0, roomIdStr.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            roomIdStr.append(item.nickname)
            helper.itemView.findViewById<TextView>(R.id.tvNick).text = roomIdStr
        }


        if (item.accosted) {
            //打招呼
            helper.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_private_chat)
        } else {
            helper.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_chat_up)
        }
        // New listener objects are built on every bind and replace the previous ones, so each
        // click acts on the item currently bound to the row.
        helper.getView<View>(R.id.llSayHi).setOnClickListener(TrendsChatUpClickListener(this, helper, item))

        helper.getView<View>(R.id.rlPlayAudio)?.setOnClickListener(TrendsVoiceClickListener(this, helper, item))
    }

    /**
     * containerView must be set before this is called, or the timer gets a null view. Total
     * duration is time seconds plus 500 ms, with one tick per second. For example, time 5 runs for
     * 5500 ms.
     */
    internal fun startTimer(time: Int) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = TrendsCountDownTimer(containerView?.findViewById(R.id.tvTime), time, (time * 1000).toLong() + 500, 1000)
        countDownTimer?.start()
    }

    internal fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Stops playback on the row that scrolls away, so a clip's animation is not left running on a
     * view that will be rebound to another item.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        checkAudioDetachedFromWindow(holder)
    }

    //语音View离开窗口时停止播放
    private fun checkAudioDetachedFromWindow(holder: BaseViewHolder) {
        LogUtils.e("checkAudioDetachedFromWindow", "checkAudioDetachedFromWindow==" + holder.adapterPosition)
        val view = holder.getView<View>(R.id.rlPlayAudio)
        if (view != null && view.visibility == View.VISIBLE) {
            //正在播放则停止
            val voiceSvga = holder.getView<SVGAImageView>(R.id.voiceSvga)
            // Only a running animation triggers the stop: the player is halted and Agora channel
            // playback and local audio are turned back on. The line and the icon are reset in
            // either case.
            if (voiceSvga.isAnimating) {
                voiceSvga.visibility = View.GONE
                voiceSvga.stopAnimation()
                VoicePlayerManager.getInstance().stop()
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            }
            holder.getView<View>(R.id.voiceLine)?.visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.ivOper)?.setImageResource(R.drawable.icon_audio_stop)
        }
    }

    /**
     * Returns the first item whose id matches. A null id or no match gives null and schedules
     * nothing.
     */
    fun findItemByDynamicId(dynamicId: String?): TrendData? {
        if (dynamicId == null) {
            return null
        }
        val trendData = data.firstOrNull { it.id == dynamicId }
        if (trendData != null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a Looper thread such as the main thread. The runnable fires 1.5 s after the
            // lookup.
            Handler().postDelayed(AccostedRunnable(trendData, this), 1500)
        }
        return trendData
    }

    /**
     * Root view searched for tvTime when a timer starts. The owner sets it; convert never does.
     */
    internal var containerView: View? = null
    var isShowSvga = false
}

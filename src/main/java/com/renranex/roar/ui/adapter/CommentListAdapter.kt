/*
 * Binds a mixed list of trend cards, a comment-count header, top-level comments, reply comments
 * and an empty placeholder, each chosen by the item's type number. The library calls convert for
 * every bind. Each branch casts the item to TrendData or CommentBean, returns early if the cast
 * fails, and otherwise fills the row. Ids passed to addOnClickListener reach the host's
 * child-click listener, while the like and llSayHi buttons call this adapter's own lambdas.
 * Comment pictures show an upload mask whose state comes from the comment's map. When a trend row
 * is reattached, its voice animation is decoded again if its tag marks it as playing.
 */
package com.renranex.roar.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.TrendData
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.jchat.imageloader.BaseImageLoader
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel
import com.renranex.roar.ui.views.ProportionalImageView
import com.renranex.roar.utils.DateTimeUtils
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.MessageSpanUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.ExpandableTextView
import com.renranex.roar.widget.PictureRecycler
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.utils.RongDateUtils

/**
 * Items must implement MultiItemEntity. The type each item returns picks one of the layouts
 * registered in init, and convert switches on that same number.
 */
class CommentListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {}

    /**
     * Type numbers map to layouts as follows: 0 is a top-level comment, 4 a reply comment, 1 a
     * trend card, 2 the comment-count header and 3 the empty placeholder.
     */
    init {
        addItemType(0, R.layout.comment_item_layout)
        addItemType(4, R.layout.comment_item_child_layout)
        addItemType(1, R.layout.item_trend_layout)
        addItemType(2, R.layout.item_comment_count)
        addItemType(3, R.layout.empty_trend_list)
    }

    /**
     * Invoked from the llSayHi click in a trend row with the bound TrendData and its holder; a
     * click does nothing while this is null.
     */
    var onChatUpClick: ((t: TrendData, holder: BaseViewHolder) -> Unit)? = null

    /**
     * Receives the new liked state and the trend id after a like toggle. It can be assigned
     * directly or through setLickClickListener.
     */
    internal var likeClickListener: ((like: Boolean, dynamicId: String) -> Unit)? = null

    /**
     * Shared by all rows. Each trend bind with liked users clears it and refills it with that
     * holder's eight avatar views, so it holds only the views of the most recent such bind.
     */
    private var likeAvatarViews = mutableListOf<ImageView>()

    var isShowSvga = false
    /**
     * Runs after the base adapter's own attach handling whenever a row enters the window, so a
     * voice card tagged as playing gets its animation decoded again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        checkAudioAttachedToWindow(holder)
    }

    /**
     * Same effect as assigning likeClickListener. Clicks read the field at click time, so a later
     * call replaces the listener for every row, already bound ones included.
     */
    fun setLickClickListener(listener: (like: Boolean, dynamicId: String) -> Unit) {
        likeClickListener = listener
    }

    /**
     * 校验动态页语音播放
     */
    private fun checkAudioAttachedToWindow(holder: BaseViewHolder) {
        // Only trend rows carry rlPlayAudio. On other rows the lookup yields null, the safe call
        // makes the visibility check false, and nothing is decoded.
        val rlPlayAudio = holder.getView<View>(R.id.rlPlayAudio)
        //还原状态 判断是否需要播放
        if (rlPlayAudio?.visibility == View.VISIBLE) {
            val voiceSvga = holder.getView<SVGAImageView>(R.id.voiceSvga)
            // The tag string 播放 is the only playing marker read here. The decoded asset goes to a
            // VoiceSvgaListener built for this holder, and the decode repeats on every attach
            // while the tag stays set.
            if ("播放" == voiceSvga.tag) {//在播放
                SvgaParserHolder.getParser().decodeFromAssets("svga/voice_svga.svga", VoiceSvgaListener(holder))
            }
        }
    }

    /**
     * Shows the like layout and hides the animation view. Either argument may be null and is then
     * left untouched.
     */
    fun showLikeSvga(voiceSvga: SVGAImageView?, llLikeLayout: View?) {
        llLikeLayout?.visibility = View.VISIBLE
        voiceSvga?.visibility = View.GONE
    }

    /**
     * Gives the drawable fixed 25 dp square bounds before it becomes a ProgressBar's indeterminate
     * drawable, so the spinner size does not follow the image's own size. A null drawable is
     * returned unchanged.
     */
    private fun getProgressBarDrawable(id: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(mContext, id)
        drawable?.setBounds(0, 0, ScreenUtil.dp2px(25), ScreenUtil.dp2px(25))
        return drawable
    }

    /**
     * Takes no id. It returns the first TrendData in the list, or null if there is none. When one
     * is found, a refresh of its row is posted.
     */
    fun findItemByDynamicId(): TrendData? {
        val trend = data.firstOrNull { it is TrendData } as? TrendData
        trend?.let {
            // The no-argument Handler uses the calling thread's Looper, so this must run on a
            // thread that has one. The row index is looked up only when the post runs, 1500 ms
            // later.
            Handler().postDelayed({
                notifyItemChanged(data.indexOf(it))
            }, 1500)
        }
        return trend
    }

    /**
     * Holders are recycled, so each branch sets or resets every view it changes. The
     * cast-or-return at the top of each branch skips rows whose item is not the expected class.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (helper == null) return
        when (helper.itemViewType) {
            0 -> {
                var data = item as? CommentBean ?: return

                // Picture and upload mask start hidden on every bind. Only a non-deleted comment
                // with picUrls shows the picture again, so a recycled holder never keeps another
                // comment's image.
                helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                helper?.itemView?.findViewById<ProportionalImageView>(R.id.iv_publish_photo)?.visibility = View.GONE

                // Reset to black first, because a holder last used by a deleted comment still
                // carries the grey colour.
                var textColor = ContextCompat.getColor(mContext, R.color.black)
                helper?.itemView?.findViewById<TextView>(R.id.tvComment)?.setTextColor(textColor)
                // Deleted rows get the placeholder text, nickname and avatar only. The date is
                // cleared and no click or long-click listeners are added here.
                if (data.delete) {
                    helper?.itemView?.findViewById<TextView>(R.id.tvComment)?.text = "该评论已被删除"//评论内容
                    helper?.itemView?.findViewById<TextView>(R.id.tvDate)?.text = ""
                    textColor = ContextCompat.getColor(mContext, R.color.color_A8A8A8)
                    helper?.itemView?.findViewById<TextView>(R.id.tvComment)?.setTextColor(textColor)

                    helper?.itemView?.findViewById<TextView>(R.id.tvNick)?.text = data.nickname//昵称
                    ImageRequestUtils.requestImage(helper?.itemView?.findViewById<ImageView>(R.id.ivUserCover), data.avatar, ScreenUtil.dp2px(31), ScreenUtil.dp2px(31), R.drawable.default_user_bg)

                } else {
                    helper?.itemView?.findViewById<TextView>(R.id.tvNick)?.text = data.nickname//昵称
                    helper?.itemView?.findViewById<TextView>(R.id.tvComment)?.text = data.comment//评论内容
                    //时间
                    val timeMillisecond = DateTimeUtils.getTimeStampFromString(data.time, DateTimeUtils.DATE_PATTERNS[7])
                    val tvDate = RongDateUtils.getConversationListFormatDate(timeMillisecond, helper?.itemView?.context)
                    helper?.itemView?.findViewById<TextView>(R.id.tvDate)?.text = tvDate
                    ImageRequestUtils.requestImage(helper?.itemView?.findViewById<ImageView>(R.id.ivUserCover), data.avatar, ScreenUtil.dp2px(31), ScreenUtil.dp2px(31), R.drawable.default_user_bg)

                    // These ids are reported to the host's child click and long-click listeners.
                    // Deleted comments skip this registration.
                    helper?.addOnClickListener(R.id.ivUserCover, R.id.commentLayout, R.id.iv_publish_photo)
                    helper?.addOnLongClickListener(R.id.commentLayout)
                    // Stores the adapter position as of this bind on the item view. It is not
                    // updated if the row moves without being rebound.
                    helper?.itemView?.tag = helper.adapterPosition;
                    // Only the first picture is shown. A path containing http is loaded as a
                    // remote image; any other path is treated as a local file and gets the file
                    // scheme prefix.
                    if (data.picUrls != null) {
                        helper?.itemView?.findViewById<ProportionalImageView>(R.id.iv_publish_photo)?.visibility = (View.VISIBLE)

                        var map = data.map

                        var content = data.picUrls!![0]
                        if (content!!.contains("http")) {
                            ImageRequestUtils.requestImage(helper?.itemView?.findViewById<ImageView>(R.id.iv_publish_photo), content, R.drawable.icon_placeholder)
                        } else {//压缩后  本地图片
                            BaseImageLoader.getInstance(mContext).displayImageFromFileDegrees(mContext, "file:///" + content, helper?.itemView?.findViewById<ImageView>(R.id.iv_publish_photo))
                        }
                        // The status key is the first picture path with the current adapter
                        // position appended: path a.jpg at position 3 gives a.jpg3. State 0 hides
                        // the mask, 1 shows the mask with the loading spinner, and 2 shows the
                        // mask with the error text and no spinner. Any other value, or no entry,
                        // leaves the mask hidden as reset above.
                        var status: UploadPublishStatus? = map?.get(data.picUrls!![0] + helper?.adapterPosition)
                        if (status != null) {
                            if (status.position == 0) {
                                helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                                helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_back_arrow)
                            } else if (status.position == 1) {
                                helper?.itemView?.findViewById<TextView>(R.id.tv_photo_error)?.visibility = View.GONE
                                helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.visibility = View.VISIBLE
                                helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_load_white_bg)
                                helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                            } else if (status.position == 2) {
                                helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.visibility = View.GONE
                                helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_back_arrow)
                                helper?.itemView?.findViewById<TextView>(R.id.tv_photo_error)?.visibility = View.VISIBLE
                                helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                            }
                        }
                        // When a picture is present, the comment text is cleared, so the row shows
                        // the image in place of the text.
                        helper?.itemView?.findViewById<TextView>(R.id.tvComment)?.text = ""
                    }
                }
            }

            1 -> {
                // Trend card branch. The views it changes are each set from the bean on every
                // bind, so recycled cards carry nothing over.
                var bean = item as? TrendData ?: return
                //动态内容
                helper?.getView<ExpandableTextView>(R.id.tvContent)?.text = bean.content ?: ""
                // The content view collapses after 20 lines.
                helper.getView<ExpandableTextView>(R.id.tvContent).setMaxCollapsedLines(20)
                //昵称
                helper?.getView<TextView>(R.id.tvNick)?.text = bean.nickname
                //未在播放时显示语音时长
                val tvTime = "${bean?.voiceInfo?.length ?: 0}\'"
                // The voice length gets an apostrophe: length 15 shows 15', and missing voice info
                // shows 0'. It is written only when the voice view's tag is not 播放, so a playing
                // row keeps the text it already shows.
                val voiceSvga = helper.getView<SVGAImageView>(R.id.voiceSvga)
                if ("播放" != voiceSvga.tag) {
                    helper?.getView<TextView>(R.id.tvTime)?.text = tvTime
                }

                // INVISIBLE hides the divider but keeps its layout space.
                helper?.getView<View>(R.id.line)?.visibility = View.INVISIBLE
                //时间
                val timeMillisecond = DateTimeUtils.getTimeStampFromString(bean.time, DateTimeUtils.DATE_PATTERNS[7])
                val tvDate = RongDateUtils.getConversationListFormatDate(timeMillisecond, helper?.itemView?.context)
                helper?.getView<TextView>(R.id.tvDate)?.text = tvDate.toString()

                // Trend avatars load at 40 dp through requestImage2, while comment avatars use 31
                // dp.
                ImageRequestUtils.requestImage2(helper.getView<ImageView>(R.id.ivUserCover), bean.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)

                var rvPic = helper?.getView<PictureRecycler>(R.id.rvPic)
                // The picture grid is shown only for a non-empty list, and the list is passed
                // together with its size.
                if (bean.picUrls != null && bean.picUrls!!.isNotEmpty()) {
                    //设置九宫格资源
                    rvPic?.visibility = View.VISIBLE
                    rvPic?.setPicList(bean.picUrls ?: listOf(), bean.picUrls?.size ?: 0)
                } else {
                    rvPic?.visibility = View.GONE
                }

                //播放card
                if (bean.voiceInfo?.voiceUrl?.isNotEmpty() == true) {
                    // The voice card is shown only for a non-empty voice URL. A null voiceInfo or
                    // URL hides it, which also makes checkAudioAttachedToWindow skip the row.
                    helper?.getView<View>(R.id.rlPlayAudio)?.visibility = View.VISIBLE
                } else {
                    helper?.getView<View>(R.id.rlPlayAudio)?.visibility = View.GONE
                }

                // Builds the info tag. Sex 1 gets the male label, colour and icon; every other
                // value, 0 included, gets the female ones. For example, sex 1, age 23 and
                // constellation X give 男·23岁·X, while age -1 with an empty constellation gives
                // just 男. Age 0 still adds ·0岁.
                var tagStr = StringBuilder()
                if (bean.sex == 1) {
                    tagStr.append("男")
                    helper?.getView<RoundTextView>(R.id.tvInfo)?.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_6A9DFF))
                    helper?.getView<RoundTextView>(R.id.tvInfo)?.setBackgroundPressColor(ContextCompat.getColor(helper.itemView.context, R.color.color_6A9DFF))
                    var drawable = ContextCompat.getDrawable(helper.getView<RoundTextView>(R.id.tvInfo).context, R.drawable.male_escort_icon)
                    helper?.getView<TextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                } else {
                    tagStr.append("女")
                    helper?.getView<RoundTextView>(R.id.tvInfo)?.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_FF89AC))
                    helper?.getView<RoundTextView>(R.id.tvInfo)?.setBackgroundPressColor(ContextCompat.getColor(helper.itemView.context, R.color.color_FF89AC))
                    var drawable = ContextCompat.getDrawable(helper.getView<RoundTextView>(R.id.tvInfo).context, R.drawable.female_escort_icon)
                    helper?.getView<TextView>(R.id.tvInfo)?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                if (bean.age >= 0) {
                    tagStr.append("·")
                    tagStr.append(bean.age).append("岁")
                }
                if (bean.constellation != null && !TextUtils.isEmpty(bean.constellation)) {
                    tagStr.append("·")
                    tagStr.append(bean.constellation)
                }
                helper?.getView<TextView>(R.id.tvInfo)?.text = tagStr.toString()

                // A non-zero chatRoomId shows the status label and a coloured border. SPY maps to
                // 卧底中 and DATING to 相亲中; any other value, null included, maps to 连麦中. Zero hides
                // the label and makes the border translucent, so a recycled row loses it.
                if (bean.chatRoomId != 0) {
                    helper?.getView<TextView>(R.id.onlineStatus)?.visibility = View.VISIBLE
                    helper?.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)?.delegate?.strokeColor = ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_EC265F)
                    helper?.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)?.delegate?.strokePressColor = ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_EC265F)
                    var statusStr = ""
                    when (bean.onlineStatus) {
                        "SPY" -> statusStr = "卧底中"
                        "DATING" -> statusStr = "相亲中"
                        else -> statusStr = "连麦中"
                    }
                    helper?.getView<TextView>(R.id.onlineStatus)?.text = statusStr
                } else {
                    helper?.getView<TextView>(R.id.onlineStatus)?.visibility = View.GONE
                    helper?.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)?.delegate?.strokeColor = ContextCompat.getColor(helper.itemView.context, R.color.translucent)
                    helper?.getView<RoundRelativeLayout>(R.id.onlineStatusBorder)?.delegate?.strokePressColor = ContextCompat.getColor(helper.itemView.context, R.color.translucent)
                }

                //点赞
                if (bean.praiseCnt > 0) {
                    // A count of zero or less shows the word 喜欢 instead of a number. The liked
                    // state picks between the filled icon with red text and the plain icon with
                    // grey text.
                    helper?.getView<TextView>(R.id.tvLikeCount)?.text = "${bean.praiseCnt}"
                } else {
                    helper?.getView<TextView>(R.id.tvLikeCount)?.text = "喜欢"
                }
                if (bean.praised) {
                    helper?.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_like)
                    helper?.getView<TextView>(R.id.tvLikeCount)?.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.color_ff6262))
                } else {
                    helper?.getView<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_unlike)
                    helper?.getView<TextView>(R.id.tvLikeCount)?.setTextColor(ContextCompat.getColor(helper.itemView.context, io.rong.imkit.R.color.color_a8a8a8))
                }
                // The listener is replaced on every bind, so it toggles the bean bound now. The
                // local state and count change first, then the callback gets the new state and the
                // trend's id. The row is then rebound from the bean.
                helper?.getView<View>(R.id.llLikeLayout)?.setOnClickListener {
                    bean.praised = !bean.praised
                    // Example: praised false with praiseCnt 3 becomes praised true with 4. The
                    // rebind then shows 4 on tvLikeCount, and 4人喜欢 if the liked-user block is
                    // visible.
                    if (bean.praised) bean.praiseCnt++ else bean.praiseCnt--
                    likeClickListener?.let {
                        it(bean.praised, bean.id)
                    }
                    notifyItemChanged(helper.adapterPosition)
                }

                //点赞的人
                var praiseUserAvatarList = bean.praiseUserAvatarList
                // The avatar block appears only for a non-empty avatar list. The list's size, not
                // praiseCnt, decides how many of the eight slots are filled.
                if ((praiseUserAvatarList?.size ?: 0) > 0) {
                    likeAvatarViews.clear()
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser1)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser2)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser3)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser4)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser5)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser6)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser7)!!)
                    likeAvatarViews.add(helper?.getView<ImageView>(R.id.ivUser8)!!)
                    var userLayout = helper?.getView<View>(R.id.likeUserLayout)
                    userLayout?.visibility = View.VISIBLE

                    praiseUserAvatarList = bean.praiseUserAvatarList
                    // Above eight likes, the text gets the 等 prefix: 12 gives 等12人喜欢, while 5
                    // gives 5人喜欢.
                    if (bean.praiseCnt > 8) {
                        helper?.getView<TextView>(R.id.tvUserCount)?.text = "等${bean.praiseCnt}人喜欢"
                    } else {
                        helper?.getView<TextView>(R.id.tvUserCount)?.text = "${bean.praiseCnt}人喜欢"
                    }

                    // Slots beyond the list are hidden; three avatars fill ivUser1 to ivUser3 and
                    // hide the other five. A list longer than eight uses only its first eight
                    // entries.
                    for ((index, likeAvatarV) in likeAvatarViews.withIndex()) {
                        if (index < praiseUserAvatarList?.size ?: 0) {
                            likeAvatarV?.visibility = View.VISIBLE

                            ImageRequestUtils.requestImage2(likeAvatarV, praiseUserAvatarList!![index], ScreenUtil.dp2px(31), ScreenUtil.dp2px(31), R.drawable.default_user_bg)
                        } else {
                            likeAvatarV?.visibility = View.GONE
                        }
                    }
                } else {
                    var userLayout = helper?.getView<View>(R.id.likeUserLayout)
                    userLayout?.visibility = View.GONE
                }

                //评论
                if (bean.commentCnt > 0) {
                    // Same rule as likes: a count of zero or less shows the word 评论.
                    helper?.getView<TextView>(R.id.tvCommentCount)?.text = "${bean.commentCnt}"
                } else {
                    helper?.getView<TextView>(R.id.tvCommentCount)?.text = "评论"
                }
                // Follow, voice card, comment and avatar taps are reported to the host's child
                // click listener.
                helper?.addOnClickListener(R.id.btnFollow, R.id.rlPlayAudio, R.id.llComment, R.id.ivUserCover)
                // On the user's own trend the follow button is hidden. Otherwise its label comes
                // from setFollowView, using whatever MyQzoneViewModel.isAddFollowUser returns for
                // this user id.
                if (bean.userId == UserHelper.getUserId()) {//是自己
                    helper?.getView<RoundTextView>(R.id.btnFollow)?.visibility = View.GONE
                } else {
                    helper?.getView<RoundTextView>(R.id.btnFollow)?.visibility = View.VISIBLE
                    setFollowView(helper, MyQzoneViewModel.isAddFollowUser(bean.userId))
                }

                //私信
                helper?.getView<View>(R.id.llSayHi)?.setOnClickListener {
                    // The listener is set on every bind, so it passes the bean bound at that time.
                    // It does nothing while onChatUpClick is null.
                    onChatUpClick?.let { it(bean, helper) }
                }
                // llSayHi is hidden on the user's own trend. The accosted flag then picks which
                // icon ivChatUp shows.
                if (UserHelper.getUserId() == bean.userId) {//是自己
                    helper?.getView<View>(R.id.llSayHi)?.visibility = View.GONE
                } else {
                    helper?.getView<View>(R.id.llSayHi)?.visibility = View.VISIBLE
                }
                if (bean.accosted) {
                    helper?.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_private_chat)
                } else {
                    helper?.getView<ImageView>(R.id.ivChatUp)?.setBackgroundResource(R.drawable.icon_chat_up)
                }

                //系统认证
                if (bean.officialUser) {
                    // For official users, the nickname set earlier is replaced. The image span
                    // covers indices 0 to 3 of the four-character placeholder, so the badge
                    // replaces off and the space is kept before the nickname. Non-official rows
                    // keep the plain nickname set at the top of this branch, which also clears a
                    // badge left by a recycled holder.
                    val nickSb = SpannableStringBuilder("off ")
                    val imageSpan = MessageSpanUtils.getImageSpan(mContext, helper?.itemView!!.findViewById(R.id.tvNick), io.rong.imkit.R.drawable.icon_system_sign, ScreenUtil.dp2px(26), ScreenUtil.dp2px(15))
                    nickSb.setSpan(imageSpan, 0, nickSb.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    nickSb.append(bean.nickname)
                    helper?.itemView!!.findViewById<TextView>(R.id.tvNick).text = nickSb
                }
            }

            2 -> {
                // Header row: total 7 shows 7条评论, and zero or less hides the count view.
                val cBean: CommentBean = item as? CommentBean ?: return
                if (cBean.total <= 0) {
                    helper?.getView<TextView>(R.id.tvCount)?.visibility = View.GONE
                } else {
                    helper?.getView<TextView>(R.id.tvCount)?.visibility = View.VISIBLE
                    helper?.getView<TextView>(R.id.tvCount)?.text = "${cBean.total}条评论"
                }

            }
            // The empty placeholder layout needs no binding.
            3 -> {
                //没有评论

            }
            // Reply comment branch. Unlike type 0, it has no deleted-comment handling.
            4 -> {
                var data = item as? CommentBean ?: return
                helper?.itemView?.findViewById<TextView>(R.id.tvNick)?.text = data.nickname//昵称

                //时间
                val timeMillisecond = DateTimeUtils.getTimeStampFromString(data.time, DateTimeUtils.DATE_PATTERNS[7])
                val tvDate = RongDateUtils.getConversationListFormatDate(timeMillisecond, helper?.itemView?.context)
                helper?.itemView?.findViewById<TextView>(R.id.tvDate)?.text = tvDate
                ImageRequestUtils.requestImage(helper?.itemView?.findViewById<ImageView>(R.id.ivUserCover), data.avatar, ScreenUtil.dp2px(31), ScreenUtil.dp2px(31), R.drawable.default_user_bg)

                // Also registers tvCommentBackNickName, so a tap on the replied-to nickname
                // reaches the host.
                helper?.addOnClickListener(R.id.ivUserCover, R.id.commentLayout, R.id.iv_publish_photo, R.id.tvCommentBackNickName)
                helper?.addOnLongClickListener(R.id.commentLayout)
                helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                helper?.itemView?.findViewById<ProportionalImageView>(R.id.iv_publish_photo)?.visibility = View.GONE
                // isNullOrEmpty guards the index 0 access below, so an empty list keeps the
                // picture hidden.
                if (!data.picUrls.isNullOrEmpty()) {
                    helper?.itemView?.findViewById<ProportionalImageView>(R.id.iv_publish_photo)?.visibility = View.VISIBLE
                    var content = data.picUrls!![0]
                    if (content!!.contains("http")) {
                        ImageRequestUtils.requestImage(helper?.itemView?.findViewById<ImageView>(R.id.iv_publish_photo), content, R.drawable.icon_placeholder)
                    } else {//压缩后  本地图片
                        BaseImageLoader.getInstance(mContext).displayImageFromFileDegrees(mContext, "file:///" + content, helper?.itemView?.findViewById<ImageView>(R.id.iv_publish_photo))
                    }
                    var map = data.map
                    // Same position-suffixed key and the same three mask states as top-level
                    // comments.
                    var status: UploadPublishStatus? = map?.get(data.picUrls!![0] + helper?.adapterPosition)
                    if (status != null) {
                        if (status.position == 0) {
                            helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.GONE
                            helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_back_arrow)
                        } else if (status.position == 1) {
                            helper?.itemView?.findViewById<TextView>(R.id.tv_photo_error)?.visibility = View.GONE
                            helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.visibility = View.VISIBLE
                            helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_load_white_bg)
                            helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                        } else if (status.position == 2) {
                            helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.visibility = View.GONE
                            helper?.itemView?.findViewById<ProgressBar>(R.id.tv_photo_load)?.indeterminateDrawable = getProgressBarDrawable(R.drawable.icon_back_arrow)
                            helper?.itemView?.findViewById<TextView>(R.id.tv_photo_error)?.visibility = View.VISIBLE
                            helper?.itemView?.findViewById<RelativeLayout>(R.id.layout_mantle)?.visibility = View.VISIBLE
                        }
                    }

                    // With a picture, tvComment shows only the 回复 prefix, the name and the
                    // full-width colon; the comment text is not appended. The span covers 回复 plus
                    // the name: backNickname A gives a prefix of length 4, so the colon stays
                    // outside the span.
                    helper?.itemView?.findViewById<TextView>(R.id.tvCommentBackNickName)?.text = data.backNickname
                    val backCommentStr = "回复 ${data.backNickname}"
                    val replyHeadSpan = SpannableStringBuilder(backCommentStr + "：")
                    replyHeadSpan.setSpan(ForegroundColorSpan(0), 0, backCommentStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val commentView = helper?.itemView?.findViewById<TextView>(R.id.tvComment)
                    commentView?.text = replyHeadSpan//评论内容
                } else {
                    helper?.itemView?.findViewById<TextView>(R.id.tvCommentBackNickName)?.text = data.backNickname
                    val backCommentStr = "回复 ${data.backNickname}"
                    // Without a picture, the comment text follows the colon, and the span again
                    // covers only 回复 and the name.
                    val replyHeadSpan = SpannableStringBuilder(backCommentStr + "：" + data.comment)
                    replyHeadSpan.setSpan(ForegroundColorSpan(0), 0, backCommentStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val commentView = helper?.itemView?.findViewById<TextView>(R.id.tvComment)
                    commentView?.text = replyHeadSpan//评论内容
                    // Hides the picture again in the no-picture case, matching the reset done at
                    // the start of this branch.
                    helper?.itemView?.findViewById<ProportionalImageView>(R.id.iv_publish_photo)?.visibility = View.GONE
                }


            }


        }

    }

    /**
     * Writes only the follow button's label. Its visibility and click registration are handled in
     * the trend branch.
     */
    private fun setFollowView(helper: BaseViewHolder, follow: Boolean) {
        if (follow) {
            helper.getView<TextView>(R.id.btnFollow).text = "已关注"
        } else {
            helper.getView<TextView>(R.id.btnFollow).text = "关注"
        }
    }
}

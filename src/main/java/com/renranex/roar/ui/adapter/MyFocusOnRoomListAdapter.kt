/*
 * Binds each RoomData into one row of the followed-rooms list, filling the views of
 * room_item_type_5. A room whose id is -100 shows only a centered title row, and clicking it calls
 * onNoLiveClickListener. Any other room first sets all optional views to GONE, then shows the ones
 * its data needs: the cover, the first-place badge, one tag, the avatars of users on mic, the
 * rocket icon and the live state. Rows are recycled, so this reset-then-show order stops the
 * previous item's views from appearing on a new row. A click on the room card is handled by
 * MyFocusOnRoomEnterClickListener, which receives the container, this adapter, the holder and the
 * item.
 */
package com.renranex.roar.ui.adapter

import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

/**
 * Description: 我关注的房间 adapter
 */
class MyFocusOnRoomListAdapter : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.room_item_type_5) {
    /**
     * Called when the centered title of a -100 placeholder row is clicked; while it is null, that
     * click does nothing.
     */
    var onNoLiveClickListener: (() -> Unit)? = null
    var isVipPage = false

    override fun convert(helper: BaseViewHolder?, data: RoomData?) {
        data?.apply {
            val mRoomName = helper?.getView<TextView>(R.id.mRoomName)
            val mVisitorTv = helper?.getView<TextView>(R.id.mVisitorTv)
            val mTagImg = helper?.getView<ImageView>(R.id.mTagImg)
            val mTagTv = helper?.getView<RoundTextView>(R.id.mTagTv)
            val mRoomCoverIv = helper?.getView<ImageView>(R.id.mRoomCoverIv)
            val llContainer = helper?.getView<View>(R.id.aspectLayout)
            val headTag = helper?.getView<ImageView>(R.id.headTag)
            val micUserInfo = helper?.getView<TextView>(R.id.micUserInfo)
            val onePic = helper?.getView<ImageView>(R.id.onePic)
            val twoPic = helper?.getView<ImageView>(R.id.twoPic)
            val threePic = helper?.getView<ImageView>(R.id.threePic)
            val headLayout = helper?.getView<RelativeLayout>(R.id.headLayout)
            val rocketLayout = helper?.getView<ImageView>(R.id.rocketLayout)
            val centerTitleLayout = helper?.getView<LinearLayout>(R.id.centerTitleLayout)
            val redPacketLayout = helper?.getView<ImageView>(R.id.redPacketLayout)

            //红包图标
            if (data?.isRedPacket == true) {
                redPacketLayout?.visibility = View.VISIBLE
            } else {
                redPacketLayout?.visibility = View.GONE
            }

            //房间id == -100，没有直播
            if (data?.id == -100) {
                // The placeholder branch changes only the card, the title row and the click
                // handler, so the rocket and visitor views keep whatever the recycled holder last
                // showed.
                llContainer?.visibility = View.GONE
                centerTitleLayout?.visibility = View.VISIBLE
                centerTitleLayout?.setOnClickListener {
                    onNoLiveClickListener?.invoke()
                }
            } else {
                // These resets must come before the branches below, because each branch only sets
                // views to VISIBLE and never hides them again.
                llContainer?.visibility = View.VISIBLE
                centerTitleLayout?.visibility = View.GONE
                onePic?.visibility = View.GONE
                twoPic?.visibility = View.GONE
                threePic?.visibility = View.GONE
                headLayout?.visibility = View.GONE
                //房间封面图
                ImageLoadHelper.imageUrlImageView(cover, mRoomCoverIv, R.drawable.default_room_cover, ScreenUtil.dp2px(82), ScreenUtil.dp2px(82))
                headTag?.visibility = View.GONE
                mTagImg?.visibility = View.GONE
                mTagTv?.visibility = View.GONE
                // Only a sortIndex of exactly 0 shows headTag; every other value leaves it hidden
                // from the reset above.
                if (data?.sortIndex == 0) {
                    headTag?.visibility = View.VISIBLE
                }

                mRoomName?.text = title.toString()

                //房间标签
                if (data?.gameData != null) {
                    // At most one tag is shown, picked in this order: gameData, then isPking, then
                    // corner_data, then topicData, then tag; gameData wins even when its type is
                    // none of the three known values, and then no tag shows at all.
                    val layoutParams = mTagImg?.layoutParams
                    if (data?.gameData?.type == "DATING") {
                        mTagImg?.setImageResource(R.drawable.xianqin_tag_icon)
                        mTagImg?.visibility = View.VISIBLE
                        // Each badge image is resized to its own drawable, all 14dp high: DATING
                        // is 38dp wide, SPY 45dp and PK 51dp, each converted to pixels by
                        // ScreenUtil.dp2px.
                        layoutParams?.width = ScreenUtil.dp2px(38)
                        layoutParams?.height = ScreenUtil.dp2px(14)
                    } else if (data?.gameData?.type == "SPY") {
                        mTagImg?.setImageResource(R.drawable.icon_undercover_mark)
                        mTagImg?.visibility = View.VISIBLE
                        layoutParams?.width = ScreenUtil.dp2px(45)
                        layoutParams?.height = ScreenUtil.dp2px(14)
                    } else if (data?.gameData?.type == "PK") {
                        mTagImg?.setImageResource(R.drawable.pk_tag_icon)
                        mTagImg?.visibility = View.VISIBLE
                        layoutParams?.width = ScreenUtil.dp2px(51)
                        layoutParams?.height = ScreenUtil.dp2px(14)
                    }
                    mTagImg?.layoutParams = layoutParams
                } else if (data?.isPking == true) {
                    // A room that is PKing but has no gameData gets the same 51x14dp PK badge as
                    // gameData type "PK".
                    val layoutParams = mTagImg?.layoutParams
                    mTagImg?.setImageResource(R.drawable.pk_tag_icon)
                    mTagImg?.visibility = View.VISIBLE
                    layoutParams?.width = ScreenUtil.dp2px(51)
                    layoutParams?.height = ScreenUtil.dp2px(14)
                    mTagImg?.layoutParams = layoutParams
                } else if (data?.corner_data != null) {
                    // corner_data and topicData use the text badge instead of the image badge,
                    // showing their name or type string.
                    mTagImg?.visibility = View.GONE
                    mTagTv?.text = data?.corner_data?.name
                    mTagTv?.visibility = View.VISIBLE
                } else if (data?.topicData != null) {
                    mTagImg?.visibility = View.GONE
                    mTagTv?.text = data?.topicData?.type
                    // The color is read with or without a leading '#', so "85a5ff" becomes
                    // "#85a5ff"; a null or empty color falls back to #85a5ff for both the text and
                    // the border.
                    val text_color = data?.topicData?.text_color.orEmpty()
                    if (!TextUtils.isEmpty(text_color)) {
                        if (text_color.contains("#")) {
                            mTagTv?.setTextColor(Color.parseColor(text_color))
                            mTagTv?.setStrokeColor(Color.parseColor(text_color))
                        } else {
                            mTagTv?.setTextColor(Color.parseColor("#$text_color"))
                            mTagTv?.setStrokeColor(Color.parseColor("#$text_color"))
                        }
                    } else {
                        mTagTv?.setTextColor(Color.parseColor("#85a5ff"))
                        mTagTv?.setStrokeColor(Color.parseColor("#85a5ff"))
                    }
                    mTagTv?.visibility = View.VISIBLE
                } else {
                    mTagImg?.visibility = View.GONE
                    // With no tag the text badge stays hidden from the reset, so the row shows no
                    // tag.
                    if (data?.tag != null) {
                        mTagTv?.text = data?.tag
                        mTagTv?.visibility = View.VISIBLE
                    }
                }

                // 麦上人
                if (data?.mMicSeatUsers != null) {
                    // An empty mic list is shown the same way as a null one: one 22dp avatar and
                    // the nickname of current_user.
                    if (data?.mMicSeatUsers?.isEmpty()!!) {
                        headLayout?.visibility = View.VISIBLE
                        onePic?.visibility = View.VISIBLE
                        ImageLoadHelper.imageUrlImageView(
                            data.current_user?.avatar,
                            onePic,
                            R.drawable.default_user_bg,
                            ScreenUtil.dp2px(22),
                            ScreenUtil.dp2px(22)
                        )
                        micUserInfo?.text = data.current_user?.nickname
                    } else {
                        headLayout?.visibility = View.VISIBLE
                        // The count text is set first and then replaced when exactly one user is
                        // on mic; for example, 4 users show "等 4 人连麦中", while 1 user shows that
                        // user's nickname followed by " 正在连麦".
                        micUserInfo?.text = ("等 " + data.mMicSeatUsers.size + " 人连麦中")
                        if (data.mMicSeatUsers.size == 1) {
                            micUserInfo?.text =
                                (data.mMicSeatUsers.get(0) as UserInfoResult).nickname + " 正在连麦"
                        }
                        // The three avatar slots are required to exist in the layout; they are
                        // filled in order by the index of each mic user.
                        val mPicImgs =
                            listOf<ImageView>(
                                onePic!!,
                                twoPic!!,
                                threePic!!
                            )
                        // At most three avatars are shown: 5 users fill indices 0 to 2, and 2
                        // users fill only onePic and twoPic, so threePic stays hidden from the
                        // reset.
                        data.mMicSeatUsers
                            .subList(
                                0,
                                if (data.mMicSeatUsers.size > 3) 3 else data.mMicSeatUsers.size
                            )
                            .forEachIndexed { index, micSeatUser ->
                                micSeatUser.apply {
                                    ImageLoadHelper.imageUrlImageView(
                                        avatar,
                                        mPicImgs[index],
                                        R.drawable.default_user_bg,
                                        ScreenUtil.dp2px(19),
                                        ScreenUtil.dp2px(19)
                                    )
                                    mPicImgs[index].visibility = View.VISIBLE
                                }
                            }
                    }
                } else {
                    // The null-list case repeats the empty-list display: the current_user avatar
                    // in onePic and their nickname.
                    headLayout?.visibility = View.VISIBLE
                    onePic?.visibility = View.VISIBLE
                    ImageLoadHelper.imageUrlImageView(
                        data?.current_user?.avatar,
                        onePic,
                        R.drawable.default_user_bg,
                        ScreenUtil.dp2px(22),
                        ScreenUtil.dp2px(22)
                    )
                    micUserInfo?.text = data?.current_user?.nickname
                }

                // This fills the visitor view from score and visiter_count with the hot-score
                // icon; the live check further down sets this view again.
                RoomItemRenderer.setAudinceCountViewRoom(
                    mVisitorTv,
                    data.score,
                    data.visiter_count,
                    R.drawable.hot_score_icon_2
                )

                //点击了整个大的条目
                llContainer?.setOnClickListener(
                    MyFocusOnRoomEnterClickListener(
                        Ref.ObjectRef<View?>().apply { element = llContainer },
                        this@MyFocusOnRoomListAdapter,
                        helper, data
                    )
                )

                //火箭结构
                val rocketInfo = data.rocketInfo
                // The rocket shows only when it is ready to detonate or in its reward period, and
                // the reward period uses rewardPeriodLevel instead of level. Levels 0 to 3 map to
                // style images 1 to 4, and any other value maps to image 5; for example,
                // rewardPeriodLevel 2 gives level_3.
                if (rocketInfo != null && (rocketInfo.isReadyDetonate || rocketInfo.isRewarderiod)) {
                    rocketLayout?.visibility = View.VISIBLE
                    var level = rocketInfo.level
                    if (rocketInfo.isRewarderiod) {
                        //奖励期：图标展示按照收益等级展示
                        level = rocketInfo.rewardPeriodLevel
                    }
                    rocketLayout?.setImageResource(
                        when (level) {
                            0 -> R.drawable.icon_room_rocket_style1_level_1
                            1 -> R.drawable.icon_room_rocket_style1_level_2
                            2 -> R.drawable.icon_room_rocket_style1_level_3
                            3 -> R.drawable.icon_room_rocket_style1_level_4
                            else -> R.drawable.icon_room_rocket_style1_level_5
                        }
                    )
                } else {
                    rocketLayout?.visibility = View.GONE
                }

                // Live rooms get the count view again in grey. Rooms that are not live show "未开启",
                // and their compound drawables are cleared so the hot-score icon set above is
                // removed.
                if (data?.live == true) {   // 如果房间已经开启了直播
                    RoomItemRenderer.setAudinceCountViewRoom(
                        mVisitorTv,
                        data.score,
                        data.visiter_count,
                        R.drawable.hot_score_icon_2
                    )
                    mVisitorTv?.setTextColor(Color.parseColor("#A8A8A8"))
                } else {
                    mVisitorTv?.text = "未开启"
                    mVisitorTv?.setTextColor(Color.parseColor("#A8A8A8"))
                    mVisitorTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}

/*
 * Binds search-result rooms into list rows that all share one item layout. `convert` fills each
 * row from a `RoomData`. An entry with id -100 shows a centred banner whose click goes to
 * `onNoLiveClickListener`. Every other entry shows a cover, a title, at most one tag chosen by
 * priority, mic-seat avatars and an enter-room click. The rocket badge and the live or offline
 * visitor text are then applied to both kinds of row. `isVipPage` is read when each enter-room
 * listener is built, so it must be set before the rows bind.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import unnamed.ResultSupplier

class SearchRoomListAdapter : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.room_item_type_5) {
    /**
     * Copied into each `EnterRoomClickListener4` when it is constructed, so changing it later only
     * affects rows bound after the change.
     */
    var isVipPage = false

    override fun convert(helper: BaseViewHolder?, item: RoomData?) {
        // A null item skips binding entirely, so that row keeps whatever its recycled views last
        // showed.
        if(item==null){
            return
        }

        val mTitleTv = helper?.getView<TextView>(R.id.mRoomName)
        val mVisitorTv = helper?.getView<TextView>(R.id.mVisitorTv)
        val mTagImg = helper?.getView<ImageView>(R.id.mTagImg)
        val mTagTv = helper?.getView<RoundTextView>(R.id.mTagTv)
        val mRoomCoverIv = helper?.getView<ImageView>(R.id.mRoomCoverIv)
        var fixLayout = helper?.getView<View>(R.id.aspectLayout)

        val headTag :ImageView?= helper?.getView(R.id.headTag)

        val micUserInfo :TextView?= helper?.getView(R.id.micUserInfo)
        val onePic :ImageView?= helper?.getView(R.id.onePic)
        val twoPic :ImageView?= helper?.getView(R.id.twoPic)
        val threePic :ImageView?= helper?.getView(R.id.threePic)
        val headLayout :RelativeLayout?= helper?.getView(R.id.headLayout)

        val rocketLayout: ImageView? = helper?.getView(R.id.rocketLayout)
        val liveNoStart: LinearLayout? = helper?.getView(R.id.centerTitleLayout)
        val mIvRedPacket = helper?.getView<ImageView>(R.id.redPacketLayout)

        // The red packet icon is decided before the id check, so it applies to the banner row as
        // well.
        if(item.isRedPacket){
            mIvRedPacket?.visibility = View.VISIBLE
        }else{
            mIvRedPacket?.visibility = View.GONE

        }

        // An id of -100 swaps the whole room body for the centre banner; nothing else in this
        // branch is filled.
        if(item.id ==-100){
            fixLayout?.visibility = View.GONE
            liveNoStart?.visibility = View.VISIBLE
            liveNoStart?.setOnClickListener(NoLiveClickListener2(this,helper,item))


        }else {
            fixLayout?.visibility = View.VISIBLE
            liveNoStart?.visibility = View.GONE

            // Rows are recycled, so every optional view is hidden first and the branches below
            // re-show only what this item needs. For example, a row that last showed three avatars
            // would otherwise keep them for a room with one mic user.
            onePic?.visibility = View.GONE
            twoPic?.visibility = View.GONE
            threePic?.visibility = View.GONE
            headLayout?.visibility = View.GONE

            ImageLoadHelper.imageUrlImageView(item.cover, mRoomCoverIv,R.drawable.default_room_cover, ScreenUtil.dp2px(82), ScreenUtil.dp2px(82))
            headTag?.visibility = View.GONE
            mTagImg?.visibility = View.GONE
            mTagTv?.visibility = View.GONE

            // Only the entry whose `sortIndex` is 0 gets the head badge.
            if (item.sortIndex==0){
                headTag?.visibility = View.VISIBLE
            }
            mTitleTv?.text = item.title.toString()

            // Tag priority is game data, then `isPking`, then `corner_data`, then `topicData`,
            // then the plain tag, and only the first match is shown. Within game data, only the
            // DATING, SPY and PK types show an image (38, 45 and 51 dp wide, all 14 dp high). Any
            // other type leaves the tag image hidden by the reset above.
            if (item.getGameData() != null) {
                val layoutParams = mTagImg?.layoutParams

                if (item.getGameData().getType() == "DATING") {
                    mTagImg?.run {
                        setImageResource(R.drawable.xianqin_tag_icon)
                    }
                    mTagImg?.run {
                        visibility = View.VISIBLE
                    }
                    layoutParams?.run { width = ScreenUtil.dp2px(38) }
                    layoutParams?.run { height = ScreenUtil.dp2px(14) }
                } else if (item.getGameData().getType() == "SPY") {
                    mTagImg?.run {
                        setImageResource(R.drawable.icon_undercover_mark)
                    }
                    mTagImg?.run {
                        visibility = View.VISIBLE
                    }
                    layoutParams?.run { width = ScreenUtil.dp2px(45) }
                    layoutParams?.run { height = ScreenUtil.dp2px(14) }
                }else if(item.getGameData().getType() == "PK"){
                    mTagImg?.run {
                        setImageResource(R.drawable.pk_tag_icon)
                    }
                    mTagImg?.run {
                        visibility = View.VISIBLE
                    }
                    layoutParams?.run { width = ScreenUtil.dp2px(51) }
                    layoutParams?.run { height = ScreenUtil.dp2px(14) }
                }
                // Assigning the params back requests a new layout, so the changed width and height
                // take effect; mutating the object alone would not.
                mTagImg?.layoutParams = layoutParams
            } else if(item.isPking) {
                //PK标识

                val layoutParams = mTagImg?.layoutParams
                // A room in a PK without game data gets the same image and size as the PK game
                // type.
                mTagImg?.run {
                    setImageResource(R.drawable.pk_tag_icon)
                }
                mTagImg?.run {
                    visibility = View.VISIBLE
                }
                layoutParams?.run { width = ScreenUtil.dp2px(51) }
                layoutParams?.run { height = ScreenUtil.dp2px(14) }
                mTagImg?.layoutParams = layoutParams
            }else if(item.corner_data != null){//角标

                mTagImg?.visibility = View.GONE

                mTagTv?.run {
                    setText(item.corner_data.name)
                }
                mTagTv?.visibility = View.VISIBLE

            }else if(item.topicData != null){
                //话题

                mTagImg?.visibility = View.GONE
                mTagTv?.run {
                    setText(item.topicData.type)
                }
                // The colour may arrive with or without '#': "85a5ff" is turned into "#85a5ff"
                // before parsing. An empty value falls back to #85a5ff, and the chosen colour is
                // used for both the text and the stroke. `Color.parseColor` throws
                // `IllegalArgumentException` for a string it cannot parse.
                if(!TextUtils.isEmpty(item.topicData.text_color)) {
                    if(item.topicData.text_color.contains("#")){
                        mTagTv?.run{
                            setTextColor(Color.parseColor(item.topicData.text_color))
                        }
                        mTagTv?.run{
                            setStrokeColor(Color.parseColor(item.topicData.text_color))
                        }
                    }else{
                        mTagTv?.run{
                            setTextColor(Color.parseColor("#${item.topicData.text_color}"))
                        }
                        mTagTv?.run{
                            setStrokeColor(Color.parseColor("#${item.topicData.text_color}"))
                        }
                    }
                }else{
                    mTagTv?.run{
                        setTextColor(Color.parseColor("#85a5ff"))
                    }
                    mTagTv?.run{
                        setStrokeColor(Color.parseColor("#85a5ff"))
                    }
                }
                mTagTv?.visibility = View.VISIBLE

            }else{
                mTagImg?.visibility = View.GONE
                // With a null tag, both tag views stay hidden from the reset.
                if (item.tag != null) {
                    mTagTv?.run {
                        setText(item.tag)
                    }
                    mTagTv?.visibility = View.VISIBLE
                }
            }

            //上麦用户
            val seatUsers = item.mMicSeatUsers
            // A non-empty seat list shows either a count line or, for exactly one user, that
            // user's nickname, plus up to three avatars. An empty or null list falls back to
            // `current_user`'s avatar and nickname in the first slot.
            if (seatUsers != null){

                if(!seatUsers.isEmpty()){
                    headLayout?.visibility = View.VISIBLE
                    micUserInfo?.text = "等 ${seatUsers.size} 人连麦中"

                    if(seatUsers.size == 1){
                        val user = seatUsers[0]
                        micUserInfo?.text = "${user.nickname} 正在连麦"
                    }

                    val imageList = listOf(onePic!!,twoPic!!,threePic!!)
                    // `subList` takes min(size, 3) users. With 5 users, slots onePic to threePic
                    // are filled while the text still says 5. With 2 users, only onePic and twoPic
                    // become visible and threePic stays hidden.
                    for((i,result)in seatUsers.subList(0,if(seatUsers.size <=3)seatUsers.size else 3).withIndex()){
                        ImageLoadHelper.imageUrlImageView(result.avatar,imageList[i], R.drawable.default_user_bg, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22))
                        imageList[i].visibility = View.VISIBLE
                    }

                }else{
                    // An empty list is treated the same as a null one.
                    headLayout?.visibility = View.VISIBLE

                    onePic?.visibility = View.VISIBLE
                    ImageLoadHelper.imageUrlImageView(item.current_user?.avatar,onePic, R.drawable.default_user_bg, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22))
                    micUserInfo?.text = item.current_user?.nickname

                }


            }else{
                headLayout?.visibility = View.VISIBLE

                onePic?.visibility = View.VISIBLE
                ImageLoadHelper.imageUrlImageView(item.current_user?.avatar,onePic, R.drawable.default_user_bg, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22))
                micUserInfo?.text = item.current_user?.nickname

            }

            // For live rooms this count is written a second time further down, together with the
            // grey text colour.
            RoomItemRenderer.setAudinceCountViewRoom(mVisitorTv,item.score,item.visiter_count,R.drawable.hot_score_icon_2)

            // A fresh listener is built on every bind, so it always carries this row's current
            // item and the adapter's present `isVipPage`.
            fixLayout?.setOnClickListener(EnterRoomClickListener4(fixLayout, this, helper,item))

        //火箭状态


        val rocketInfo = item.rocketInfo

        // The rocket shows only while it is ready to detonate or in its reward period. During the
        // reward period, `rewardPeriodLevel` replaces `level`.
        if (rocketInfo!=null &&(rocketInfo.isReadyDetonate || rocketInfo.isRewarderiod)) {
            rocketLayout?.visibility = View.VISIBLE
            var rocketLevel = rocketInfo.level
            if (rocketInfo.isRewarderiod) {
                rocketLevel = rocketInfo.rewardPeriodLevel
            }
            // Levels 0 to 3 map to images 1 to 4, for example level 2 gives the level_3 drawable.
            // Any other value, including a negative one, gives the level 5 image.
            when (rocketLevel) {
                0 -> rocketLayout?.setImageResource(R.drawable.icon_room_rocket_style1_level_1)
                1 -> rocketLayout?.setImageResource(R.drawable.icon_room_rocket_style1_level_2)
                2 -> rocketLayout?.setImageResource(R.drawable.icon_room_rocket_style1_level_3)
                3 -> rocketLayout?.setImageResource(R.drawable.icon_room_rocket_style1_level_4)
                else -> rocketLayout?.setImageResource(R.drawable.icon_room_rocket_style1_level_5)
            }
        }else{
            rocketLayout?.visibility = View.GONE
        }
        // This runs for banner rows too. When the room is not live, the count is replaced with
        // fixed text and the compound drawables are cleared, which removes the icon that
        // `setAudinceCountViewRoom` may have set.
        if (item.getLive()){//在线状态

            RoomItemRenderer.setAudinceCountViewRoom(mVisitorTv,item.score,item.visiter_count,R.drawable.hot_score_icon_2)
            mVisitorTv?.setTextColor(Color.parseColor("#A8A8A8"))

        }else{
            mVisitorTv?.text = "未开启"
            mVisitorTv?.setTextColor(Color.parseColor("#A8A8A8"))
            mVisitorTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

    }

    /**
     * Invoked without a result when the banner row is clicked; while it is null, the click does
     * nothing.
     */
    var onNoLiveClickListener: ResultSupplier<Unit>? = null

    /**
     * Keeps the adapter, holder and item, but `onClick` only uses the adapter, so it reads
     * whatever callback is set at the moment of the click.
     */
    class NoLiveClickListener2 :View.OnClickListener{
        val mAdapter: SearchRoomListAdapter?;
        val mVH: BaseViewHolder?;
        val mItem: RoomData;

        constructor(
                adapter: SearchRoomListAdapter,
                helper: BaseViewHolder?,
                item: RoomData) {
            mAdapter = adapter;
            mVH = helper;
            mItem = item;
        }

        override fun onClick(v: View) {
            // The click is reported to the `VdsAgent` analytics agent before the callback runs.
            VdsAgent.lambdaOnClick(v);
            mAdapter?.onNoLiveClickListener?.invoke();
        }
    }

    class EnterRoomClickListener4 : OnEnterRoomClickListener  {
        /**
         * Passes every argument on to `OnEnterRoomClickListener`, then copies the adapter's
         * `isVipPage` into `vipPage`.
         */
        constructor(r: View?,adapter: SearchRoomListAdapter,helper: BaseViewHolder?,item: RoomData):super(r,adapter,helper,item){
            this.vipPage = adapter.isVipPage;
        }
    }
}

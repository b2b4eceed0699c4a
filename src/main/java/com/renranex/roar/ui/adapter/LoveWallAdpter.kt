/*
 * Binds each love wall entry, which is a sender and receiver pair, plus the time and a line naming
 * the gift and its count. Each user gets an avatar, an animated head frame, a nickname, a chatting
 * tag and a level badge. Taps on either user's layout are registered as child clicks, so they
 * reach the adapter's item child click listener and are not handled here.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.LoveWallData
import com.renranex.roar.utils.AvatarFrameUtils
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.draridex.hwpeiyuyin.R

/**
 * 爱情墙适配器
 */
class LoveWallAdpter : BaseQuickAdapter<LoveWallData, BaseViewHolder>(R.layout.love_wall_item_layout){


    override fun onViewAttachedToWindow(viewHoler: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHoler)
    }

    override fun convert(holder: BaseViewHolder?, item: LoveWallData?) {
        holder?.setText(R.id.mTimeTv, item?.time)
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.mSendAvatar),item?.send_user?.avatar,R.drawable.default_user_bg)
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.mReceiveAvatar),item?.receive_user?.avatar,R.drawable.default_user_bg)

        // The static frame images are always hidden. Head frames come only from the SVGA views
        // updated below, and only when that user has a frame_id.
        holder?.getView<ImageView>(R.id.picSendFrameUrlIv)?.visibility = View.GONE
        holder?.getView<ImageView>(R.id.picReceiveFrameUrlIv)?.visibility = View.GONE

        //svga头像
        item?.send_user?.frame_id?.let { frameId ->
            holder?.getView<SVGAImageView>(R.id.picSendFrameSvgaIv)?.let { AvatarFrameUtils.updateHeadFrame(it, frameId) }
        }
        item?.receive_user?.frame_id?.let { frameId ->
            holder?.getView<SVGAImageView>(R.id.picReceiveFrameSvgaIv)?.let { AvatarFrameUtils.updateHeadFrame(it, frameId) }
        }




        // Only the exact status string CHATING shows the tag; any other value, including null,
        // hides it. Both branches set visibility because rows are recycled.
        if (item?.send_user?.online_status == "CHATING"){
            holder?.getView<TextView>(R.id.mSendTagName)?.visibility = View.VISIBLE
        }else{
            holder?.getView<TextView>(R.id.mSendTagName)?.visibility = View.GONE
        }
        holder?.addOnClickListener(R.id.mSendLayout)

        if (item?.receive_user?.online_status == "CHATING"){
            holder?.getView<TextView>(R.id.mReceiveTagName)?.visibility = View.VISIBLE
        }else{
            holder?.getView<TextView>(R.id.mReceiveTagName)?.visibility = View.GONE
        }
        holder?.addOnClickListener(R.id.mReceiveLayout)

        holder?.setText(R.id.mSendNickName, item?.send_user?.nickname)
        holder?.setText(R.id.mReiceiveNickName, item?.receive_user?.nickname)

        // The !! requires item, send_user, level and its level value to be non-null, or binding
        // throws. A level of 0 or below hides the whole badge container: level 0 hides it, while
        // level 3 shows the badge for 3.
        if (item?.send_user?.level?.level!! <= 0){
            holder?.getView<RelativeLayout>(R.id.levelLeftV)?.visibility = View.GONE

        }else{
            holder?.getView<RelativeLayout>(R.id.levelLeftV)?.visibility = View.VISIBLE
            LevelTagUtils.setUserLevel(holder?.getView<ImageView>(R.id.mSendLevelIv)!!,item?.send_user?.level?.level?:0)
        }

        // The receiver's badge on the right follows the same rule.
        if (item?.receive_user?.level?.level!! <= 0){
            holder?.getView<RelativeLayout>(R.id.levelRightV)?.visibility = View.GONE
        }else{
            holder?.getView<RelativeLayout>(R.id.levelRightV)?.visibility = View.VISIBLE
            LevelTagUtils.setUserLevel(holder?.getView<ImageView>(R.id.mReceiveLevelIv)!!,item?.receive_user?.level?.level?:0)
        }

        // The action text joins count and gift_name into a fixed phrase. The item was already
        // asserted non-null by the level checks above.
        holder?.setText(R.id.mActionTv, "送了${item!!.count}个${item?.gift_name}")

    }
}

/*
 * Binds each hot room card: cover, tag, title, host avatar and label, visitor count, and two SVGA
 * animations decoded from assets. Rank drives the decoration: only the room with sortIndex 0 gets
 * the animated head tag, and the corner image is drawn only while that tag is hidden. The sound
 * icon is decoded in convert and again whenever a holder is attached to the window, each time
 * through its own callback.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class HotRoomAdapter : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.room_item_layout) {

    override fun convert(holder: BaseViewHolder?, data: RoomData?) {
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.mRoomCoverIv) , data?.cover , R.drawable.default_room_cover)
        // A null or empty tag hides the label; otherwise its background comes from
        // UserHelper.getTagBackground for that tag text.
        if (TextUtils.isEmpty(data?.tag)){
            holder?.getView<TextView>(R.id.mTagTv)?.visibility = View.GONE

        }else{
            holder?.setText(R.id.mTagTv , data?.tag)
            holder?.getView<TextView>(R.id.mTagTv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mTagTv)?.setBackgroundResource(UserHelper.getTagBackground(data?.tag))
        }

        // The head tag is hidden first so a reused holder drops the previous row's tag; only
        // sortIndex 0 turns it back on.
        holder?.getView<RelativeLayout>(R.id.headTag)?.visibility = View.GONE
        if(data?.sortIndex == 0){
            //第一位，则显示头像框
            holder?.getView<RelativeLayout>(R.id.headTag)?.visibility = View.VISIBLE
            SvgaParserHolder.getParser().decodeFromAssets("svga/head_tag.svga", SvgaHeadTagCallback(data,holder))
        }else if(data?.sortIndex == 1 || data?.sortIndex == 2){
            holder?.getView<RelativeLayout>(R.id.headTag)?.visibility = View.GONE
        }
        val headTagView = holder?.getView<RelativeLayout>(R.id.headTag)
                    // This check reads the head tag visibility set above, so it must come after
                    // it: a sortIndex 0 room never shows corner_cover, and a null corner_cover
                    // hides the image.
                    if(headTagView?.visibility == View.GONE && data?.corner_cover != null) {
                        holder?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.VISIBLE
                        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.jiaobiaoImg) , data.corner_cover , R.drawable.transparent )
                    }else{
                        holder?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.GONE
                    }

        // The visitor count is filled only for non-null data, from score and visiter_count.
        if(data != null) RoomItemRenderer.setAudinceCountViewRoom(holder?.getView<TextView>(R.id.mVisitorTv),data.score ,data.visiter_count)
        holder?.setText(R.id.mRoomName, data?.title)
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.mIconAvatar), data?.current_user?.avatar, R.drawable.default_user_bg)
        // The host label is set only for OWNER and HOST. Any other type clears the label's
        // previous text.
        if("OWNER" == data?.current_user_type){
            holder?.setText(R.id.mHosterName, "房主: "+data?.current_user?.nickname)
        }else if("HOST" == data?.current_user_type){
            holder?.setText(R.id.mHosterName, "主持: "+data?.current_user?.nickname)
        }else{
            holder?.setText(R.id.mHosterName, "")
        }

        SvgaParserHolder.getParser().decodeFromAssets("svga/room_sound_icon.svga", SvgaLoadCallback(data,holder))

    }

    /**
     * A holder can be attached again without a new convert call, so the sound icon is decoded here
     * too and passed to svgaView through SvgaCompleteCallback.
     */
    override fun onViewAttachedToWindow(viewHoler: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHoler)
        val svgaImageView = viewHoler.getView<SVGAImageView>(R.id.svgaView)

        LogUtils.d("svgahot" ,"onViewAttachedToWindow,need re decode")
        SvgaParserHolder.getParser().decodeFromAssets("svga/room_sound_icon.svga",
                SvgaCompleteCallback(svgaImageView))
    }

}

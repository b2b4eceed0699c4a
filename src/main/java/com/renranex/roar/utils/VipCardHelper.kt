/*
 * Fills VIP card views from shared room state and from novice VIP card message data, and opens the
 * card's explanation page. initVipViews decides the group's visibility and count, and
 * setNoviceVipCardView fills one card's texts, colours and images.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.activity.BannerActivity
import com.draridex.hwpeiyuyin.R

object VipCardHelper {

    //界面初始化
    fun initVipViews(view: View?, showFlag: Boolean) {
        LogUtils.i("xxxx", "showFlag=$showFlag")
        if (showFlag) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
        view?.setOnClickListener(VipGroupClickListener(view))
        val mResult = RoomStateHolder.mResult
        if (mResult != null) {
            val vipCounts = mResult.vip_card_user_count
            setVipCounts(view?.findViewById(R.id.vipCount), vipCounts)
            // A count of zero hides the group even when showFlag asked to show it, and with no
            // room result the flag alone decides.
            if (vipCounts == 0) view?.visibility = View.GONE
        }
    }

    //赋值
    fun setVipCounts(txtVipCount: TextView?, vipCount: Int) {
        txtVipCount?.text = "${vipCount}"
    }

    //详情介绍
    fun showVipDetail(context: Context, noAnim: Boolean) {
        // Opens the banner page, passing a fixed title and the VIP card detail URL as extras.
        var intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("title", "贵宾卡说明")
        intent.putExtra("click_url", UrlConfig.getVipCardDetailUrl())
        context.startActivity(intent)
    }


    fun setNoviceVipCardView(data: Message.NoviceVipCardRight?, view: View?) {
        if (data == null) return
        // Nothing is filled when the message or its inner data is null.
        val noviceCardData = data.getmData() ?: return
        // The title is the nickname followed by the user id, so nickname Ann with id 1024 gives
        // "Ann (示例号: 1024)".
        val sb = "%s (示例号: %d)"
        val title = String.format(sb, noviceCardData.user_nickname, noviceCardData.user_id)
        val txtNickName = view?.findViewById<TextView>(R.id.nickName)
        val txtRoomName = view?.findViewById<TextView>(R.id.roomName)
        val vipTxt = view?.findViewById<TextView>(R.id.vipTxt)
        val imgCover = view?.findViewById<ImageView>(R.id.roomCover)
        val vipCardBg = view?.findViewById<ImageView>(R.id.vipCardBg)
        txtNickName?.text = title
        // Color.parseColor throws on a colour string it cannot parse, so each of these colour
        // fields must hold a valid colour.
        txtNickName?.setTextColor( Color.parseColor(noviceCardData.vipCardInfo.userFontColor) )

        txtRoomName?.text = noviceCardData.room_title
        txtRoomName?.setTextColor( Color.parseColor(noviceCardData.vipCardInfo.roomFontColor) )

        vipTxt?.setTextColor( Color.parseColor(noviceCardData.vipCardInfo.fontColor) )

        ImageRequestUtils.requestImage(imgCover, noviceCardData.room_cover, ScreenUtil.dp2px(43), ScreenUtil.dp2px(43), R.drawable.default_room_cover)
        // The background is requested with Int.MAX_VALUE for both sizes, unlike the cover's fixed
        // 43 dp square.
        ImageRequestUtils.requestImage2(vipCardBg, noviceCardData.vipCardInfo.cover, Int.MAX_VALUE,
                Int.MAX_VALUE, R.drawable.vip_card_default_bg)
    }

}

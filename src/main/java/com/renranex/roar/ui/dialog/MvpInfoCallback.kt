/*
 * Fills the MVP dialog from a MyMVPResult. It first shows a hint about the viewer's own MVP
 * status, then either the current MVP's name, score and avatar or a no-MVP message. Every view is
 * looked up on the dialog each time it is used.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.result.MyMVPResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.widget.RoundImageView

import unnamed.RoarCallback

class MvpInfoCallback(internal val dialog: MvpDialog) : RoarCallback<MyMVPResult>() {
    override fun onSuccess(result: MyMVPResult) {
        super.onSuccess(result)
        // The hint says you are already MVP; otherwise it shows the formatted gap in decibels
        // still needed this round.
        if(result.isMvp){
            dialog.findViewById<TextView>(R.id.mvpHintTv).text = "你已经是MVP啦"
        }else{
            dialog.findViewById<TextView>(R.id.mvpHintTv).text =
                "本轮送礼" + StringUtils2.formatString2(result.gap) + "分贝成为MVP"
        }
        if(result.curMvpUser!=null){
            // The user is copied to a local so the lines below use one non-null value.
            val mvp = result.curMvpUser!!
            dialog.findViewById<TextView>(R.id.desc1Tv).text = mvp.nickname
            dialog.findViewById<TextView>(R.id.desc2Tv).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.desc2Tv).text = StringUtils2.formatString2(mvp.total) + "分贝"
            dialog.findViewById<RoundImageView>(R.id.avatarIv).visibility = View.VISIBLE
            ImageRequestUtils.requestImage(dialog.findViewById<RoundImageView>(R.id.avatarIv),mvp.avatar, com.draridex.hwpeiyuyin.R.drawable.default_user_bg)
            // Clicking the MVP row opens that user's card; this listener is attached only in this
            // branch.
            dialog.findViewById<RelativeLayout>(R.id.mvpV).setOnClickListener(UserCardClickListener(mvp,this))
        }else{
            // With no MVP, the score and avatar are hidden and the no-MVP text is shown instead.
            dialog.findViewById<TextView>(R.id.desc1Tv).text = "本轮游戏暂无MVP"
            dialog.findViewById<TextView>(R.id.desc2Tv).visibility = View.GONE
            dialog.findViewById<RoundImageView>(R.id.avatarIv).visibility = View.GONE
        }
    }

}

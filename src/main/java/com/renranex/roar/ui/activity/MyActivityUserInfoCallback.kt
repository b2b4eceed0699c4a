/*
 * Fills MyActivity's profile area once UserHelper reports a successful fetch. The stored user info
 * is read from UserHelper again, and when it is present its fields are written into views. The
 * family row is shown for a family owner or a member, each with its own click listener, and is
 * hidden otherwise. The cuteId row and the gift badge are toggled the same way. Each visibility
 * change is reported to VdsAgent right after it is set. If getUserInfo returns null, nothing
 * changes.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.NobilityViewHelper
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import java.text.ParsePosition
import java.text.SimpleDateFormat

class MyActivityUserInfoCallback(internal val myActivity: MyActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        userInfo?.run {
            // The owner check comes first, so an owner who also has familyInfo gets
            // FamilyOwnerDataClickListener, not the member one.
            if(isFamily_owner){
                myActivity.findViewById<RelativeLayout>(R.id.mFamilyV)?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
                myActivity.findViewById<TextView>(R.id.familyTitle).text = "我的公会"
                myActivity.findViewById<RelativeLayout>(R.id.mFamilyV)?.setOnClickListener(FamilyOwnerDataClickListener(this@MyActivityUserInfoCallback))
            } else if (familyInfo != null) {
                myActivity.findViewById<RelativeLayout>(R.id.mFamilyV)?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
                myActivity.findViewById<TextView>(R.id.familyTitle).text = "我的公会"
                myActivity.findViewById<RelativeLayout>(R.id.mFamilyV)?.setOnClickListener(FamilyMemberDataClickListener(this@MyActivityUserInfoCallback))
            }
            else{
                myActivity.findViewById<RelativeLayout>(R.id.mFamilyV)?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            }
            myActivity.findViewById<TextView>(R.id.mMyName)?.text = nickname
            // Only a positive cuteId shows the row. Zero or a negative value hides it and leaves
            // the mMyCuteId text as it was.
            if(cuteId>0){
                myActivity.findViewById<RelativeLayout>(R.id.cuteIdLayout)?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
                myActivity.findViewById<TextView>(R.id.mMyCuteId)?.text = cuteId.toString()
                // Inside run, this is the user info object, so the listener receives the user info
                // rather than this callback.
                myActivity.findViewById<TextView>(R.id.mMyCuteId)?.setOnClickListener(CuteIdExpireClickListener(this))
            }
            else {
                myActivity.findViewById<RelativeLayout>(R.id.cuteIdLayout)?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            }
            myActivity.findViewById<TextView>(R.id.mMyId)?.text = "ID: $id"
            NobilityViewHelper.setNobilityIcon(nobility,myActivity.findViewById<ImageView>(R.id.nobilityIcon))
            ImageRequestUtils.requestImage(myActivity.findViewById<RoundImageView>(R.id.mMyAvatar), avatar, com.draridex.hwpeiyuyin.R.drawable.default_user_bg)
            // A null finance or a null balance is shown as a formatted 0, and the same holds for
            // income on the next line.
            myActivity.findViewById<DinNumTextView>(R.id.mMyMoneyTv)?.text = (StringUtils2.formatString2(finance?.balance?:0L).toString())
            myActivity.findViewById<DinNumTextView>(R.id.tvLoveCount)?.text = (StringUtils2.formatString2(finance?.income?:0L).toString())
            LevelTagUtils.setUserLevel(myActivity.findViewById<ImageView>(R.id.mMylevelIv), level.level)
            myActivity.findViewById<TextView>(R.id.mFavNumTv)?.text = follow_user_count.toString()
            myActivity.findViewById<TextView>(R.id.mFansNumTv)?.text = fans_count.toString()
            // The parse with ParsePosition returns null instead of throwing when registerTime does
            // not match the pattern, and formatting null then throws. Any such failure lands in
            // the catch and leaves the join time text unchanged.
            try {
                val fm = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val time = fm.parse(registerTime, ParsePosition(0))
                val fm2 = SimpleDateFormat("yyyy年MM月dd日")
                val timeStr = fm2.format(time)
                myActivity.findViewById<TextView>(R.id.mMyJoinTime).text = "$timeStr 加入"

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // award_wait_get is compared with true, so a null value counts as false and hides the
            // badge.
            if(nobility != null && nobility.award_wait_get == true) {
                myActivity.findViewById<RoundTextView>(R.id.giftNeedGet)?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }
            else {
                myActivity.findViewById<RoundTextView>(R.id.giftNeedGet)?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            }

        }
    }

}

/*
 * Fills in one account-binding row on the settings screen after the user info has been fetched.
 * The row is chosen by the holder's index: 1000 is the phone number, 1001 is QQ and 1002 is
 * WeChat. Any other index changes nothing. Each row shows either "未绑定" in the highlight colour or
 * the bound value in regular grey.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class BindStatusUserInfoCallback internal constructor(private val holder: SettingRefreshTask) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // Nothing is drawn for the phone row when UserHelper has no cached user info, so the row
        // keeps its previous text.
        if (holder.index == 1000) {//手机
            val userInfoResult = UserHelper.getUserInfo()
            if (null != userInfoResult) {
                if (TextUtils.isEmpty(userInfoResult.mobile)) {
                    holder.activity.findViewById<TextView>(R.id.mobileNumTv)?.text = "未绑定"
                    holder.activity.findViewById<TextView>(R.id.mobileNumTv)?.setTextColor(Color.parseColor("#FF8F46"))
                } else {
                    // Masks the middle digits, so "13812345678" becomes "138" + "****" + "5678".
                    // The number needs at least 7 characters for the second substring.
                    holder.activity.findViewById<TextView>(R.id.mobileNumTv)?.text = userInfoResult.mobile.substring(0, 3) + "****" + userInfoResult.mobile.substring(7, userInfoResult.mobile.length)
                    holder.activity.findViewById<TextView>(R.id.mobileNumTv)?.setTextColor(Color.parseColor("#666A71"))
                }
            }
        } else if (holder.index == 1001) {//qq
            val userInfo = UserHelper.getUserInfo()
            if (userInfo?.qqUserData == null) {
                holder.activity.findViewById<TextView>(R.id.bindQQTv).text = "未绑定"
                holder.activity.findViewById<TextView>(R.id.bindQQTv).setTextColor(Color.parseColor("#FF8F46"))
            } else {
                // User info is read again here, so a null nickname sets empty text while keeping
                // the bound colour.
                holder.activity.findViewById<TextView>(R.id.bindQQTv).text = UserHelper.getUserInfo()?.qqUserData?.nickname
                holder.activity.findViewById<TextView>(R.id.bindQQTv).setTextColor(Color.parseColor("#666A71"))
            }
        } else if (holder.index == 1002) {//微信
            val userInfo = UserHelper.getUserInfo()
            if (userInfo?.wxUserData == null) {
                holder.activity.findViewById<TextView>(R.id.bindWXTv).text = "未绑定"
                holder.activity.findViewById<TextView>(R.id.bindWXTv).setTextColor(Color.parseColor("#FF8F46"))
            } else {
                holder.activity.findViewById<TextView>(R.id.bindWXTv).text = UserHelper.getUserInfo()?.wxUserData?.nickname
                holder.activity.findViewById<TextView>(R.id.bindWXTv).setTextColor(Color.parseColor("#666A71"))
            }
        }
    }
}

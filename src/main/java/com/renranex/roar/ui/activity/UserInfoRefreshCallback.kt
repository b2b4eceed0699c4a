/*
 * Fills the settings screen's binding rows once user info has loaded. The mobile, QQ and WeChat
 * rows each show either an unbound label in orange or the bound value in grey. The mobile number
 * is masked, and the ID card row is refreshed last. Nothing changes when no user info is
 * available.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class UserInfoRefreshCallback(private val activity: SettingActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        userInfo?.let {
            // An empty or null mobile number counts as unbound.
            if (TextUtils.isEmpty(userInfo.mobile)) {
                activity.findViewById<TextView>(R.id.mobileNumTv).text = "未绑定"
                activity.findViewById<TextView>(R.id.mobileNumTv)
                    .setTextColor(Color.parseColor("#FF8F46"))
            } else {
                // Keeps the first three characters and everything from index 7 onward, masking
                // four; for example, 12345678901 shows as 123****8901.
                activity.findViewById<TextView>(R.id.mobileNumTv).text =
                    userInfo.mobile.substring(0, 3) + "****" + userInfo.mobile.substring(7,
                        userInfo.mobile.length)
                activity.findViewById<TextView>(R.id.mobileNumTv)
                    .setTextColor(Color.parseColor("#666A71"))
            }
            // QQ and WeChat count as unbound when their user data is null; otherwise, the nickname
            // is shown.
            if (userInfo.qqUserData == null) {
                activity.findViewById<TextView>(R.id.bindQQTv).text = "未绑定"
                activity.findViewById<TextView>(R.id.bindQQTv)
                    .setTextColor(Color.parseColor("#FF8F46"))
            } else {
                activity.findViewById<TextView>(R.id.bindQQTv).text =
                    userInfo.qqUserData.nickname
                activity.findViewById<TextView>(R.id.bindQQTv)
                    .setTextColor(Color.parseColor("#666A71"))
            }
            if (userInfo.wxUserData == null) {
                activity.findViewById<TextView>(R.id.bindWXTv).text = "未绑定"
                activity.findViewById<TextView>(R.id.bindWXTv).setTextColor(Color.parseColor(
                    "#FF8F46"))
            } else {
                activity.findViewById<TextView>(R.id.bindWXTv).text =
                    userInfo.wxUserData.nickname
                activity.findViewById<TextView>(R.id.bindWXTv)
                    .setTextColor(Color.parseColor("#666A71"))
            }
            // This runs only when user info is present, after all three binding rows are set.
            activity.updateIDCard()
        }
    }

}

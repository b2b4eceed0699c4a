package com.renranex.roar.utils

import android.widget.ImageView
import android.widget.TextView
import com.draridex.hwpeiyuyin.R

/**
 * When the fresh user info arrives, the drawer shows its nickname, avatar and balance.
 */
internal class UserInfoViewBinder : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val root = UserCenterDrawer.weakView?.get() ?: return
        val info = UserHelper.getUserInfo() ?: return
        root.findViewById<TextView>(R.id.mMyName)?.text = info.nickname
        ImageLoadHelper.imageUrlImageViewUserProfile(info.avatar, root.findViewById<ImageView>(R.id.mMyAvatar))
        root.findViewById<TextView>(R.id.coinValue)?.text = StringUtils2.formatString2(info.finance?.balance ?: 0L)
    }
}

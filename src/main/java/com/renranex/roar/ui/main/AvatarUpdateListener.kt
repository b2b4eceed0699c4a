/*
 * Callback that, once user info has loaded, loads the user's avatar into the main screen's round
 * avatar image view.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.R
import com.renranex.roar.widget.RoundImageView

class AvatarUpdateListener(private val activity: MainActivity) :
    com.renranex.roar.utils.UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = com.renranex.roar.utils.UserHelper.getUserInfo()
        // getUserInfo can still return null after the success callback, and then no image is
        // loaded.
        if (userInfo != null)
            com.renranex.roar.utils.ImageLoadHelper.imageUrlImageViewUserProfile(
                userInfo.avatar,
                activity.findViewById<RoundImageView>(R.id.mIconAvatar)
            )
    }
}

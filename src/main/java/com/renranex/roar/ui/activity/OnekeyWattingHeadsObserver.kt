/*
 * When the list of head-image URLs changes, fills every head view with an image and sets the
 * status line under them.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper

internal class OnekeyWattingHeadsObserver(private val activity: OnekeyWattingReplyActivity) : Observer<List<String>?> {
    override fun onChanged(it: List<String>?) {
        if (!it.isNullOrEmpty()) {
            // Each view picks its own random index, so one URL can show in several views. Images
            // load at 60 dp square.
            activity.headViews.forEach { view ->
                ImageLoadHelper.imageUrlImageView(
                    it[(0..(it.size - 1)).random()],
                    view,
                    com.draridex.hwpeiyuyin.R.drawable.default_user_bg,
                    ScreenUtil.dp2px(60),
                    ScreenUtil.dp2px(60)
                )
            }
        }
        // After a timeout the no-response text is shown. Otherwise the summon text is formatted
        // with the user's sex.
        if (activity.timeOutFlag) {
            activity.findViewById<TextView>(R.id.countUser)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.no_one_response)
        } else {
            // A sex of 1 puts "小姐姐" into the string, and any other value, including missing user
            // info, puts "小哥哥".
            activity.findViewById<TextView>(R.id.countUser).text = activity.getString(com.draridex.hwpeiyuyin.R.string.snd_summon_users, if (UserHelper?.getUserInfo()?.sex == 1) "小姐姐" else "小哥哥")
        }
    }
}

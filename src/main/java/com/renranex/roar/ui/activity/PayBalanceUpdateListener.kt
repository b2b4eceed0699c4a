/*
 * Shows the refreshed balance on PayActivity once UserHelper reports that the user info has
 * loaded.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.DinNumTextView

class PayBalanceUpdateListener internal constructor(private val activity: PayActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // A missing user or finance record is formatted as 0 instead of failing.
        activity.findViewById<DinNumTextView>(R.id.remainTv).text = StringUtils.formatString2(UserHelper.getUserInfo()?.finance?.balance ?: 0L).toString()
    }

}

/*
 * When user info loads, writes the user's finance balance into the gift bar's remainTv text view.
 */
package com.renranex.roar.widget

import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class BalanceUpdateCallback(val giftBar: SendGiftBar) : UserHelper.UserInfoCallback{

    override fun onGetUserSuccess() {
        giftBar.findViewById<TextView>(R.id.remainTv).text = UserHelper.getUserInfo()?.finance?.balance.toString()
    }
}

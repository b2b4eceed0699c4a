/*
 * Once the user info loads, writes the formatted finance balance into the wallet's remainTv.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.R

/**
 * 钱包用户信息回调
 */
class WalletUserInfoCallback(private val fragment: NewWalletDecibelsFragment) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        try {
            // A missing user or finance shows the formatting of 0; a detached fragment throws in
            // requireView, and the catch leaves the text unchanged.
            fragment.requireView().findViewById<DinNumTextView>(R.id.remainTv).text = StringUtils2.formatString2(
                UserHelper.getUserInfo()?.finance?.balance ?: 0L
            ).toString()
        } catch (e: Exception) {
        }
    }
}

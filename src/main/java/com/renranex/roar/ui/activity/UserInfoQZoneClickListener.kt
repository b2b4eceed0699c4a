/*
 * Reports the click to VdsAgent, then opens MyQZoneActivity for the user id held in
 * UserInfoSettingActivity.iUserid, passing a fixed source label as a second extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class UserInfoQZoneClickListener(private val userInfoSettingActivity: UserInfoSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val intentQZone = Intent(userInfoSettingActivity, MyQZoneActivity::class.java)
        intentQZone.putExtra("user_id", userInfoSettingActivity.iUserid)
        intentQZone.putExtra("source","用户资料设置")
        userInfoSettingActivity.startActivity(intentQZone)

    }

}

package com.renranex.roar.ui.activity

import android.app.Activity
import android.os.Bundle
import com.renranex.roar.utils.UserHelper

/**
 * Entry for a user's personal info from the follow list: opens that user's home page (extra
 * "userid") and closes itself.
 */
class PersonalInfo2Activity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserHelper.enterUserPage(this, intent.getIntExtra("userid", 0), "关注列表")
        finish()
    }
}

/*
 * From SettingActivity, opens VerifyIDWithNoActivity and passes false for its INTENT_FROM_MAIN
 * extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class VerifyIdClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, VerifyIDWithNoActivity::class.java)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        activity.startActivity(intent)
    }

}

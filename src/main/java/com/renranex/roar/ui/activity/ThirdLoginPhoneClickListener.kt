/*
 * Opens the mobile entry screen from the phone binding screen, passing the login type and QQ token
 * along, then logs an analytics event.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

class ThirdLoginPhoneClickListener(val activity: ThirdLoginBindPhoneActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, EnterMobileActivity::class.java)
        // Both extras use key constants from RegisterNewActivity.
        intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, activity.loginType)
        intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, activity.qqToken)
        activity.startActivity(intent)
        // Records the other-phone event through the GrowingIO singleton.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_OnebindingPage_OtherPhone());
    }
}

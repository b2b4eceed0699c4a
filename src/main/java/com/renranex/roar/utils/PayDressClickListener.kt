/*
 * On click, opens PayActivity from ActivityTracker's current activity with a "from" extra naming
 * the dress-up purchase, then clears the shared LoveDialogManager.payDialog reference.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.PayActivity
import unnamed.ActivityTracker

/**
 * 支付装扮dialog点击
 */
class PayDressClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // 个性装扮购买 调到充值页面
        var intent = Intent(ActivityTracker.instance().currentActivity, PayActivity::class.java)
        intent.putExtra("from", "个性装扮购买")
        ActivityTracker.instance().currentActivity.startActivity(intent)
        LoveDialogManager.payDialog = null
    }

}

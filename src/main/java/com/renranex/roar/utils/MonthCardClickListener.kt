package com.renranex.roar.utils

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.ui.activity.PayActivity

/**
 * The month card entry of the user drawer: opens the recharge page, noting where it came from.
 */
internal object MonthCardClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val intent = Intent(v.context, PayActivity::class.java)
        intent.putExtra("from", "开通月卡按钮")
        v.context.startActivity(intent)
    }
}

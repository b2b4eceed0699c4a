/*
 * Handles the recharge button of the decoration screen by reporting the click to the analytics
 * agent and then opening PayActivity, with a fixed "from" extra that names this entry point.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

internal class CarDecorationRechargeClickListener(private val fragment: CarDecorationFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
            VdsAgent.onClick(this,v)
            val intent = Intent(fragment.context, PayActivity::class.java)
            intent.putExtra("from", "个性装扮充值")
            fragment.startActivity(intent)
    }
}

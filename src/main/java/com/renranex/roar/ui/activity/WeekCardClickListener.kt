/*
 * When the week-card entry is clicked, opens BannerActivity from the pay screen and passes the
 * card's click_url and a fixed title as extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.WeekCardActivityData

class WeekCardClickListener constructor(val data: WeekCardActivityData, val activity: PayActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.apply {
            startActivity(Intent(this, BannerActivity::class.java).apply {
                // The qualifier is needed because inside Intent.apply a bare data would resolve to
                // the Intent's own data property.
                putExtra("click_url", this@WeekCardClickListener.data.click_url)
                putExtra("title", "周卡会员")
            })
        }
    }

}

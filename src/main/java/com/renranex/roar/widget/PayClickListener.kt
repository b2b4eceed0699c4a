/*
 * On click, starts PayActivity from the gift bar's context with a "from" extra naming the gift
 * panel as the source.
 */
package com.renranex.roar.widget

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

class PayClickListener(val giftBar: SendGiftBar) :View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // No intent flags are added, so the gift bar's context is expected to be an Activity.
        giftBar.context.startActivity(Intent(giftBar.context, PayActivity::class.java).apply {
            putExtra("from","送礼面板")
        })
    }
}

/*
 * Opens PayActivity from the gift dialog when the new-user pack entry is tapped.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

class NewUserPayClickListener(val giftDialog: GiftDialog): View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val context = giftDialog.context
        val intent = Intent(giftDialog.context, PayActivity::class.java)
        // The "from" extra labels the entry point as the gift panel's new-user pack.
        intent.putExtra("from", "送礼面板-新人礼包")
        // The activity is started from the dialog's own context.
        context.startActivity(intent)
    }

}

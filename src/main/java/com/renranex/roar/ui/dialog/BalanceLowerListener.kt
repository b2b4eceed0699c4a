/*
 * Reacts to GiftVM's low-balance callback by opening PayActivity from the gift dialog's context,
 * tagging the launch with a "from" extra.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent

import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.ui.viewmodule.GiftVM

class BalanceLowerListener(private val dialog: GiftDialog) : GiftVM.BalanceLowListener {
    override fun onBalancLower() {
        val intent = Intent(dialog.context, PayActivity::class.java)
        intent.putExtra("from", "余额不足")
        dialog.context.startActivity(intent)
    }
}

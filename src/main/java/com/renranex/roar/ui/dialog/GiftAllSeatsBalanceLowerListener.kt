package com.renranex.roar.ui.dialog

import android.content.Intent
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.ui.viewmodule.GiftVM

class GiftAllSeatsBalanceLowerListener(private val dialog: GiftDialog) : GiftVM.BalanceLowListener {
    override fun onBalancLower() {
        val intent = Intent(dialog.mContext, PayActivity::class.java)
        // The "from" extra tells PayActivity that a low balance opened it.
        intent.putExtra("from", "余额不足")
        dialog.mContext.startActivity(intent)
    }

}

package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

class MyWalletVerifyIdClickListener(val parent: WithdrawClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = parent.activity
        val intent = Intent(activity, VerifyIDWithNoActivity::class.java)
        // Passes false because this screen is opened from the wallet withdraw dialog.
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        activity.startActivity(intent)
    }

}

package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.LoveDeatilActivity

internal class CallIncomeDetailClickListener(
        private val activity: EscortVoiceDetailActivity,
        val extraObject: Any?
) : View.OnClickListener {

    /**
     * Starts the detail screen with no extras on the intent.
     */
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, LoveDeatilActivity::class.java))
    }
}

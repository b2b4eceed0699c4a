package com.renranex.roar.ui.activity

import android.view.View

/**
 * Forwards each click to LotteryJXActivity.showConfirmWakeDlg and keeps no state of its own.
 */
internal class WakeDialogClickListener(private val activity: LotteryJXActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showConfirmWakeDlg()
    }

}

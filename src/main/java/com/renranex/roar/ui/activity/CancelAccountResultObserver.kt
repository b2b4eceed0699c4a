/*
 * Handles the final cancel-account result: it stops the confirm button's loading state, then shows
 * CancelAccountDialog on success or a failure toast on failure.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.CancelAccountDialog
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R as AppR

internal class CancelAccountResultObserver(private val activity: CancelAccountActivity) : Observer<Boolean> {

    override fun onChanged(b: Boolean) {
        // Loading is stopped before the branch, so the button leaves its loading state in both
        // outcomes.
        activity.findViewById<RoarButtonView>(R.id.btnSure)?.stopLoading()
        if (b) {
            CancelAccountDialog(activity).show()
        } else {
            ToastUtils.showToast(activity.getString(AppR.string.cancel_account_fail))
        }
    }
}

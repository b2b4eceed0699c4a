/*
 * Dismisses the sign-in dialog and records a GrowingIO close event that matches the sign-in type.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

class SignInCloseListener(
    private val dialog: AutoSignDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // Types other than DAY and NEWUSER, or missing sign info, record nothing.
        when (dialog.signInfo?.qiandao_type) {
            "DAY" -> AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.B_DailySignin_Close)

            "NEWUSER" -> AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.B_NewSignin_Close)
        }
    }
}

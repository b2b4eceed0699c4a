/*
 * Opens a report-reason dialog for the user shown on the settings screen, filled with that user's
 * id and nickname.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.constant.AccuseType
import com.renranex.roar.ui.dialog.AccuseReasonDialog

internal class AccuseUserClickListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Ids of 15 or lower open nothing, so the click is then ignored.
        if (activity.iUserid > 15) {
            val dialog = AccuseReasonDialog(activity, AccuseType.USER)
            dialog.setChatId(activity.iUserid.toString())
            // A null result passes a null nickname.
            dialog.setNickName(activity.result?.nickname)
            dialog.show()
        }
    }

}

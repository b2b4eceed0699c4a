/*
 * Entry points for love matching. One shows the bottom match dialog on the current activity and
 * logs an analytics event. The other requests the user's call info and lets CallInfoCallback pick
 * the screen to open.
 */
package com.renranex.roar.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.ui.dialog.LoveMatchBottomDlg
import unnamed.ActivityTracker

object LoveMatchDialogHelper {
    /**
     * 显示恋爱匹配弹窗
     * **/
    fun showLoveMatchDialog(loveMatchData: LoveMatchData? = null) {
        ActivityTracker.instance().currentActivity?.run {
            // The dialog and the tracking run only for a FragmentActivity, because the dialog
            // needs its supportFragmentManager. Any other activity, or none, does nothing.
            if (this is FragmentActivity) {
                LoveMatchBottomDlg.showDlg(supportFragmentManager, loveMatchData, false)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.loveMatch)
            }
        }
    }

    /**
     * 开始呼叫
     * **/
    fun startCall(context: Context){
        // The request is asynchronous, and the callback holds the context until the response
        // arrives.
        UserRepository.getUserCallInfo(UserHelper.getAccessToken()).enqueue(CallInfoCallback(context))
    }
}

package com.renranex.roar.ui.activity

import android.view.View
import com.tencent.bugly.crashreport.CrashReport
import com.renranex.roar.utils.NetworkUtils2
import com.renranex.roar.utils.ToastUtils

internal object VersionInfoLongClickListener : View.OnLongClickListener {

    /**
     * A long press toasts the channel, the app version and Bugly's app version.
     */
    override fun onLongClick(v: View?): Boolean {
        ToastUtils.showToast(
            "channel=" + NetworkUtils2.channel + ",version=" +
                    NetworkUtils2.processAppVersion + ",buglyAppVer=" + CrashReport.getAppVer()
        )
        // Returning true consumes the long press, so no normal click follows.
        return true
    }
}

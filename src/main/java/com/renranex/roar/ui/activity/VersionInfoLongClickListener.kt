/*
 * A singleton long-press handler that toasts the channel, the process app version and the version
 * from Bugly's CrashReport.getAppVer.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.tencent.bugly.crashreport.CrashReport
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ToastUtils

internal object VersionInfoLongClickListener : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        ToastUtils.showToast(
            "channel=" + AppEnvironmentUtils.channel + ",version=" +
                    AppEnvironmentUtils.processAppVersion + ",buglyAppVer=" + CrashReport.getAppVer()
        )
        // Returning true consumes the long press, so no click fires after it.
        return true
    }
}

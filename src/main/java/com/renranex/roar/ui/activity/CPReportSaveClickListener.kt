/*
 * Saves the current report image when storage permission is held, passing the report's
 * clock_ok_count, and otherwise shows a toast asking the user to enable storage permission in
 * settings.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.CPReportResult
import com.renranex.roar.utils.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

internal class CPReportSaveClickListener(private val result: CPReportResult, private val holder: CpReportObserver, private val currentResult: CPReportResult) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Every permission in the activity's list must be granted; one missing permission takes
        // the toast path.
        if (EasyPermissions.hasPermissions(holder.activity, *holder.activity.permissions)) {
            holder.activity.getAndSaveCurrentImage(result.clock_ok_count)
        } else {
            ToastUtils.showToast("请到设置打开存储权限")
        }
    }
}

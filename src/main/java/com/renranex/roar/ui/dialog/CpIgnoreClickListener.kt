/*
 * Ignore button of the CP invite dialog: a click that passes the repeat-click check sends an
 * ignore request for the dialog's current invite, with the reply going to CpIgnoreCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.utils.ViewUtils

//cp点击忽略
class CpIgnoreClickListener(internal val dialog:InviteCpDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (ViewUtils.isValidClick()) { //处理重复点击
            // The id is null when the dialog has no data, and is passed on as is.
            AppApiRepository.userCpRequestIgonre(dialog.data?.id).enqueue(CpIgnoreCallback(this))
        }
    }
}

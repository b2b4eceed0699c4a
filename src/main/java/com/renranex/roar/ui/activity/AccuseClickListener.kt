/*
 * Turns a click into a report request by calling accuseDynamic on the owning activity's view
 * model; no state is kept here.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 举报页 - 举报按钮点击监听器
 *
 * 当点击举报按钮时，提交举报请求
 */
internal class AccuseClickListener(
    private val activity: AccuseActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.viewModel.accuseDynamic()
    }
}

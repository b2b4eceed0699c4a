package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

/**
 * 取消的点击事件
 */
class RealNameRiskCancelClickListener(private val dialog: ConfirmDialog, private val context: Context, private val properties: JSONObject) : View.OnClickListener {
    /**
     * Records the real-name popup cancel with the given properties, then dismisses.
     */
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The tracking call comes before dismiss.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_RealNamePop_Cancel, properties)
        dialog.dismiss()
    }
}

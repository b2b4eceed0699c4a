/*
 * Records the real-name source for analytics, tracks the pop event, then shows a confirm dialog
 * that offers ID verification or cancel.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R
import org.json.JSONObject

object RealNameRiskDialogHelper {

    fun showDialog(context: Context, source: String){
        val params = JSONObject()
        params.put("RealNameSource", source)
        AnalyticsEvents.setRealNameSource(source)
        AbstractGrowingIO.getInstance()
            .track(AnalyticsEvents.getG_RealNamePop(), params)
        val dialog = ConfirmDialog(context)
        dialog.setContentText(context.getString(R.string.account_has_risk))
        dialog.setViceContentText(context.getString(R.string.account_has_risk_tip))
        dialog.setPositiveButtonText("实名认证")
        dialog.setNegativeButtonText("取消")
        // Both listeners get the same params object, so both carry the RealNameSource put above.
        dialog.setPositiveButtonClickListener(VerifyIdClickListener(context,params))
        dialog.setNegativeButtonClickListener(RealNameRiskCancelClickListener(dialog,context,params))
        dialog.show()
    }
}

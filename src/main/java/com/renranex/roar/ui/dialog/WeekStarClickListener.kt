/*
 * On click, asks the app to open a hybrid window at the week-star tab of the activity web page,
 * then closes the private chat gift dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

import org.json.JSONObject

/**
 * 周星点击事件
 */
internal class WeekStarClickListener(private val dialog: PrivateChatGiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Without a context nothing happens, not even the dismissal.
        if (dialog.context != null) {
            // height is sent as 1, the same value the game-center item listener sends.
            val map = mutableMapOf<String, Any>(
                "url" to "${UrlConfig.getWebHostAct()}/activity_mobile_tabs?tab=act_weekstar_v2",
                "height" to 1
            )
            val dataStr = JSONObject(map)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, dataStr.toString())
            dialog.dismiss()
        }
    }
}

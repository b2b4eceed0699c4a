/*
 * Handles the intimacy gift dialog's send button by its label. "我知道了" only dismisses; "确认送出" sends
 * the gift and tracks an analytics event; any other label, or a missing button, does nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

/**
 * Description:   亲密关系礼物弹窗的发送按钮点击
 *
 */
internal class SendGiftClickListener(private val dialog: IntimacyGiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val btnText = dialog.findViewById<Button>(R.id.btnSend)?.text?.toString()
        if ("我知道了" == btnText) {
            dialog.dismiss()
        } else if ("确认送出" == dialog.findViewById<Button>(R.id.btnSend)?.text?.toString()) {
            dialog.sendGift()
            // The event is tracked only when the dialog's data holds a gift.
            dialog.data?.gift?.let {
                val properties = JSONObject()
                var type = ""
                // Maps the gift type to the tracked IntimacyType: 2 gives CP, 3 gives 密友 and 4
                // gives 解除; any other type is sent as an empty string.
                when (it.type) {
                    2 -> type = "CP"
                    3 -> type = "密友"
                    4 -> type = "解除"
                }
                properties.put("IntimacyType", type)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.D_InviteIntimacyPop_Send, properties)
            }
        }
    }

}

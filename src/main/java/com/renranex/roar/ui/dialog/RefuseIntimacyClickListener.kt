/*
 * Handles the refuse button on an intimacy-gift dialog. For dialogs that are not of SEND type and
 * have a user, it sends a refusal for that user. It then tracks an analytics event labelled with
 * the relation type. The dialog is closed in every case.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.IntimacyGift
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

class RefuseIntimacyClickListener(private val dialog: IntimacyGiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // For SEND-type dialogs, no refusal or tracking happens; the click only closes the dialog.
        if (dialog.data?.type != IntimacyGift.DialogType.SEND) {
            val user = dialog.data?.relationshipResult?.user
            if (user != null) {
                dialog.viewModule.refuseRelationInvite(user.id)

                var type = dialog.data?.relationshipResult?.relationType
                // Any relationType other than "CP", including null, is reported under the fixed
                // alternative label.
                type = if (type == "CP") "CP" else "密友"
                var growingIoParam = JSONObject()
                growingIoParam.put("IntimacyType", type)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_ReceivedIntimacyPop_Refuse(), growingIoParam)
                dialog.dismiss()
            }
        }
        // Runs on every path, so the dialog closes even when no refusal was sent.
        dialog.dismiss()
    }
}

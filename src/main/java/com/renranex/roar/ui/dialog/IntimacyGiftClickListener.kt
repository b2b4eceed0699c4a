/*
 * Handles the intimacy dialog's button: in SEND mode it sends the gift, otherwise it accepts the
 * invitation, closes the dialog and records an analytics event.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.IntimacyGift
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

class IntimacyGiftClickListener(private val owner: IntimacyGiftDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (owner.data?.type == IntimacyGift.DialogType.SEND) {
            owner.sendGift()
        } else {
            // When the relationship user is null nothing happens and the dialog stays open.
            owner.data?.relationshipResult?.user?.let { user ->
                owner.viewModule.agreeInvited(user.id)
                owner.dismiss()
                // Any relationType other than "CP" is tracked as "密友".
                val type = if (owner.data?.relationshipResult?.relationType == "CP") "CP" else "密友"
                val json = JSONObject()
                json.put("IntimacyType",type)
                AbstractGrowingIO
                    .getInstance()
                    .track(AnalyticsEvents.getD_ReceivedIntimacyPop_Accept(),json)
            }
        }
    }
}

/*
 * Handles a click on a user card in CDStateFragment. A user whose online_status is CHATING is
 * followed into their chat room, and any other user's page is opened. After that, an e_Meet_Find
 * analytics event carrying the user id is tracked.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class UserInfoClickListener(
    val userInfo: UserInfoResult,
    val fragment: CDStateFragment,
    val index: Ref.IntRef
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (userInfo.online_status == "CHATING") {
            // A chat_room_id of zero or less means there is no room to join, so the click only
            // records the event.
            if (userInfo.chat_room_id > 0) {
                EnterRoomHelper.enterAudioRoom(userInfo.chat_room_id.toString(), "", fragment.activity, "")
            }
        } else {
            UserHelper.enterUserPage(fragment.activity, userInfo.id, "")
        }
        // Tracking errors are caught here, after navigation has already run, so they cannot affect
        // it.
        try {
            val jSONObject = JSONObject()
            jSONObject.put("MeetUserID", userInfo.id)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Meet_Find, jSONObject)
        } catch (e: Exception) {
        }
    }
}

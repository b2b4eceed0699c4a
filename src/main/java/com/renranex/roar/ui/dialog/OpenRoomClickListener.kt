/*
 * Opens a room from RoomTopicDialog when a click arrives and an access token is present. The room
 * name text is stored as the dialog's currentType, then modifyRoomInfo is sent with the room id,
 * the token, that name and the last topic id. StopLoadingRunnable is posted on the openRoom button
 * 1500 ms later.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoarButtonView

class OpenRoomClickListener internal constructor(internal val dialog: RoomTopicDialog) : RoarButtonView.Listener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // Without an access token the click does nothing.
        UserHelper.getAccessToken()?.apply {
            val roomTopicId = dialog.lastRoomTopic.id
            // If editRoomName is missing, toString on the null text yields the string "null".
            dialog.currentType = dialog.findViewById<EditText>(R.id.editRoomName)?.text.toString()
            dialog.apply { modifyRoomInfo(roomId, UserHelper.getAccessToken(), currentType, roomTopicId) }
            dialog.findViewById<RoarButtonView>(R.id.openRoom)?.apply {
                postDelayed(StopLoadingRunnable(this@OpenRoomClickListener), 1500)
            }
        }
    }
    /**
     * Invalid values reported by the button are ignored.
     */
    override fun onInvalidValue() {}
}

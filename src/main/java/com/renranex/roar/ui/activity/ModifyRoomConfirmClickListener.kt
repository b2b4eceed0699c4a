/*
 * Confirm click handler that builds a room mode from the selected options and sends it to the view
 * model's modifyRoomInfo. The mode goes with the trimmed title, notice and editWlEd text, the
 * cover URL, the tag text, the current room id and the room password. The default option gives
 * mode DEFAULT with guests off. Any other choice gives DIAN_TAI, with guests on unless
 * closeGuestSeat is checked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

internal class ModifyRoomConfirmClickListener(private val activity: ModifyRoomInfoActivity) :
        View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        // Repeated taps are filtered by ViewUtils.isValidClick with the argument 1100 before any
        // request is built.
        if (ViewUtils.isValidClick(1100)) {

            val mode: LiveRoomInfoResult.ModeData
            // A missing idRadioDefalut view and an unchecked one both take the else branch,
            // because only an explicit true matches.
            if (activity.findViewById<CheckedTextView?>(R.id.idRadioDefalut)?.isChecked == true) {

                mode = LiveRoomInfoResult.ModeData()
                mode.mode = "DEFAULT"
                mode.enable_guest = false
                // A null access token or a null cover URL is sent as an empty string, and the
                // three text fields are trimmed before they are sent.
                activity.viewModel.modifyRoomInfo(
                        RoomStateHolder.getCurrRoomID(),
                        UserHelper.accessToken ?: "",
                        activity.findViewById<EditText>(R.id.editTitleEd).text.trim().toString(),
                        activity.findViewById<EditText>(R.id.editNoticeEd).text.trim().toString(),
                        activity.viewModel.coverUrl ?: "",
                        activity.findViewById<EditText>(R.id.editWlEd).text.trim().toString(),
                        activity.tagText,
                        RoomStateHolder.getRoomPass(),
                        mode
                )
            } else {

                mode = LiveRoomInfoResult.ModeData()
                // The two branches differ only in the guest flag, since the mode is DIAN_TAI in
                // both; a missing closeGuestSeat view turns guests on.
                if (activity.findViewById<CheckedTextView?>(R.id.closeGuestSeat)?.isChecked == true) {
                    mode.mode = "DIAN_TAI"
                    mode.enable_guest = false
                } else {
                    mode.mode = "DIAN_TAI"
                    mode.enable_guest = true
                }
                activity.viewModel.modifyRoomInfo(
                        RoomStateHolder.getCurrRoomID(),
                        UserHelper.accessToken ?: "",
                        activity.findViewById<EditText>(R.id.editTitleEd).text.trim().toString(),
                        activity.findViewById<EditText>(R.id.editNoticeEd).text.trim().toString(),
                        activity.viewModel.coverUrl ?: "",
                        activity.findViewById<EditText>(R.id.editWlEd).text.trim().toString(),
                        activity.tagText,
                        RoomStateHolder.getRoomPass(),
                        mode
                )
            }
        }
    }
}

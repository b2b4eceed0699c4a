/*
 * Handles the server reply to an escort voice call request. A failure with code 1110 opens the
 * escort dialog instead of a toast. A success records the call in the shared EscortVoiceManager
 * data and then opens the call detail screen as the caller.
 */
package com.renranex.roar.utils

import retrofit2.Response
import android.content.Context
import android.content.Intent
import com.renranex.roar.entity.CallingState
import com.renranex.roar.entity.EscortVoiceCallUserReslut
import com.renranex.roar.ui.dialog.DialogManager
import com.renranex.roar.ui.escortvoice.EscortVoiceDetailActivity
import unnamed.ParamFunction
import unnamed.RoarCallback

class EscortVoiceCallCallback(private val context: Context, private val calledUserId: String, callback: (Response<EscortVoiceCallUserReslut>) -> Boolean):
    RoarCallback<EscortVoiceCallUserReslut>(paramFunction(callback)) {
    override fun onFail(result: EscortVoiceCallUserReslut) {
        super.onFail(result)
        // Code 1110 is left to the code-only onFail below, which shows a dialog; every other
        // failed result shows its server message.
        if (1110 != result.code) {
            ToastUtils.showLongToast(result.serverMsg)
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        if (1110 == code) {
            DialogManager.escortShowDialog(context)
        }
    }

    override fun onSuccess(result: EscortVoiceCallUserReslut) {
        super.onSuccess(result)

        // The channel data and CALLING state are stored before the activity starts, so both are
        // set when the detail screen opens.
        EscortVoiceManager.instance.escortVoiceData.currChannelData = result
        EscortVoiceManager.instance.escortVoiceData.callingState = CallingState.CALLING

        val intent = Intent(context, EscortVoiceDetailActivity::class.java)
        intent.putExtra(EscortVoiceDetailActivity.CALLING_USER_ID, UserHelper.userId)
        // toInt throws NumberFormatException if calledUserId is not a plain integer, for example
        // "12a".
        intent.putExtra(EscortVoiceDetailActivity.CALLED_USER_ID, calledUserId.toInt())
        intent.putExtra(EscortVoiceDetailActivity.UI_CALL_DIRECTION, EscortVoiceDetailActivity.UI_CALLING)
        // NEW_TASK is required when context is not an Activity; without it startActivity fails
        // from an application or service context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}

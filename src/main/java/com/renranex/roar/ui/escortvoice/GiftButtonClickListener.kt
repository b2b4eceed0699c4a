/*
 * Gift button handler that opens the private chat gift dialog for the user in the current escort
 * voice channel.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog
import com.renranex.roar.utils.EscortVoiceManager

internal class GiftButtonClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The target id falls back to 0 when there is no current channel data or no user.
        val state = ShowGiftDlgState().apply { result = SimpleUserResult().apply { id = EscortVoiceManager.escortVoiceData.currChannelData?.user?.id ?: 0 } }
        // The dialog is created once and stored on the activity. Later clicks reuse it with the
        // new state.
        if (activity.giftDialog == null) {
            activity.giftDialog = PrivateChatGiftDialog.show(state, activity)
        } else {
            activity.giftDialog?.showDialog(state)
        }
    }
}

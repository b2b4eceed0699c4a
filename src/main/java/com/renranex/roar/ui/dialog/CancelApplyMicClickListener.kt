/*
 * Click handler for an ApplyMicDialog. It reports the click to VdsAgent, then enqueues a
 * cancel-apply-mic request for the current room, and CancelApplyMicCallback dismisses the dialog
 * on success.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.RoomStateHolder

internal class CancelApplyMicClickListener(
    internal val owner: ApplyMicDialog,
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        LiveRoomRepository.cancelApplyMic(RoomStateHolder.currRoomID)
            .enqueue(CancelApplyMicCallback(this))
    }
}

/*
 * Singleton click listener that reports the click to VdsAgent and then asks LiveRoomRepository to
 * cancel the PK of the room currently held by RoomStateHolder.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper

object CancelRoomPkClickListener : View.OnClickListener {


    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The current room ID is sent as a string, and the user's access token is passed with it;
        // BaseResultCallback handles the response.
        val roomID = RoomStateHolder.getCurrRoomID().toString()
        LiveRoomRepository.cancelRoomPk(roomID, UserHelper.getAccessToken()).enqueue(BaseResultCallback())
    }
}

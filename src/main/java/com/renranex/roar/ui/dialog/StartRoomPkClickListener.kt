/*
 * On click, asks for a room PK in the current room, passing the red and blue sides from the
 * dialog's vsMap, its type and count, this listener's flag and the access token. The reply goes to
 * PkSelectResultCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper

class StartRoomPkClickListener(internal val dialog: PkStartDialog, internal val flag: Boolean) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // vsMap must hold both PK_VS_RED and PK_VS_BLUE, or the !! throws before any request is
        // sent.
        LiveRoomRepository.startRoomPk(
            RoomStateHolder.getCurrRoomID().toString(),
            dialog.vsMap?.get(PkManager.PK_VS_RED)!!,
            dialog.vsMap?.get(PkManager.PK_VS_BLUE)!!,
            dialog.pkType,
            dialog.defaultCount,
            flag, UserHelper.getAccessToken()
        ).enqueue(PkSelectResultCallback(this))

    }
}

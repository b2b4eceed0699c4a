/*
 * Starts a room PK from PkStartDialog once vsMap holds both a red and a blue entry. It sends the
 * room id, both picks, pkType, defaultCount, inRoom and the access token, and
 * CountdownResultCallback handles the reply.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class StartPkClickListener(
    internal val pkPanel: PkStartDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The toast does not return from the handler; the null checks below are what decide
        // whether the request is sent.
        if (pkPanel.vsMap.size < 2) {
            ToastUtils.showToast("请选择红蓝双方用户再发PK")
        }
        if (pkPanel.vsMap != null) {
            if (pkPanel.vsMap?.get(PkManager.PK_VS_RED) != null) {
                if (pkPanel.vsMap?.get(PkManager.PK_VS_BLUE) != null) {
                    // The !! reads come after both sides were checked non-null above.
                    LiveRoomRepository
                        .startRoomPk(
                            RoomStateHolder.getCurrRoomID().toString(),
                            pkPanel.vsMap?.get(PkManager.PK_VS_RED)!!,
                            pkPanel.vsMap?.get(PkManager.PK_VS_BLUE)!!,
                            pkPanel.pkType,
                            pkPanel.defaultCount,
                            pkPanel.inRoom,
                            UserHelper.getAccessToken()
                        )
                        .enqueue(CountdownResultCallback(this))
                }
            }
        }
    }
}

/*
 * Sends dating reset and next-stage requests for one room, passing roomID as a string together
 * with the current access token.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class JiaoyouEffectModule : KotlinBaseViewModel() {

    /**
     * Must be set before either request; otherwise the default 0 is sent as "0".
     */
    var roomID: Int = 0

    val roomInfo: LiveRoomInfoResult? = null
    fun jiaoyouReset() {
        // Responses go to callbacks built with no arguments, so they hold no reference to this
        // model.
        LiveRoomRepository.requestDatingReset(roomID.toString(), UserHelper.getAccessToken()).enqueue(PlainBaseResultCallback())
    }

    fun jiaoyouNextStage() {
        LiveRoomRepository.requestDatingNextStage(roomID.toString(), UserHelper.getAccessToken()).enqueue(EmptyBaseResultCallback())
    }
}

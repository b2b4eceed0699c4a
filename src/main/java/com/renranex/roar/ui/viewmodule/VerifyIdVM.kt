/*
 * Starts identity-certification, room-list and user-info requests and hands each response to a
 * callback class built with this view model. Each method only enqueues a request, and the LiveData
 * fields and certifyResult change only through code that writes to these public fields.
 * applyCertifyV2 differs from applyCertify by the extra qidaPing flag, the V2 repository call and
 * VerifyCertifyCallback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.ApplyAliCertifyResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class VerifyIdVM : KotlinBaseViewModel() {
    var applyCertifySuccess = MutableLiveData<Boolean>()
    var doCertifySuccess = MutableLiveData<Boolean>()
    var createRoomSuccess = MutableLiveData<Boolean>()

    var certifyResult: ApplyAliCertifyResult? = null
    fun updateUserInfo() {
        UserHelper.requestUserInfo(CreateRoomUserListener(this))
    }

    fun applyCertify(name: String, cardId: String, callBack: String) {
        AppApiRepository.applyAlipayCertify(name, cardId, callBack)
            .enqueue(ApplyCertifyCallback(this))

    }

    fun applyCertifyV2(name: String, cardId: String, qidaPing: Boolean, callBack: String) {
        AppApiRepository.applyAlipayCertifyV2(name, cardId, qidaPing, callBack)
                .enqueue(VerifyCertifyCallback(this))

    }

    /**
     * Enqueues a room-list request, not a creation call, so whatever follows depends on
     * HotRoomListCallback.
     */
    fun createRoom() {
        RoomRepository.instance.getRoomList().enqueue(HotRoomListCallback(this))
    }

    fun doCertify(certify_id: String) {
        AppApiRepository.doCertify(certify_id).enqueue(CertifyCallback(this))
    }
}

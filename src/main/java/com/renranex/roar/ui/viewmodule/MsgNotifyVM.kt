/*
 * Sends the current user's shadow and notification switch requests and reports results through
 * LiveData fields, using callbacks built with this view model. Both shadow switches use one
 * repository call, told apart by the type string "ENTER_ROOM" or "ID". The notification switch
 * goes through AppApiRepository without passing a token.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.NobilityShadowResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class MsgNotifyVM : KotlinBaseViewModel() {

    var doSuccess = MutableLiveData<Boolean>()
    var doIDHiddenSuccess = MutableLiveData<Boolean>()
    var nobilityShadowResultLiveData = MutableLiveData<NobilityShadowResult>()

    fun getUserShadowIdStatus() {
        UserRepository.instance.getUserShadowIdStatus(UserHelper.getAccessToken()).enqueue(NobilityShadowCallback(this@MsgNotifyVM))
    }

    fun nobilitySwitchShadowEnterRoom(onlyInList: Boolean) {
        UserRepository.instance.nobilitySwitchShadow("ENTER_ROOM", onlyInList, UserHelper.getAccessToken()).enqueue(HideIdCallback(this))
    }

    fun nobilitySwitchShadowId(isHide: Boolean) {
        // Only the ID switch passes isHide to its callback as well, so that callback can react to
        // the direction of the change.
        UserRepository.instance.nobilitySwitchShadow("ID", isHide, UserHelper.getAccessToken()).enqueue(HideIdWithToastCallback(this, isHide))
    }

    fun notfSwitch(type: String, onlyInList: Boolean) {
        AppApiRepository.nofySwtich(type, onlyInList).enqueue(DoSuccessCallback(this))
    }

}

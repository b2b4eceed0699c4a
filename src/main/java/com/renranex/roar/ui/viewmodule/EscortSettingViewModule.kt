/*
 * Sends a notification switch change for the given type and on/off state. EscortSettingCallback
 * gets this module, which exposes doSuccess.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class EscortSettingViewModule : KotlinBaseViewModel() {

    var doSuccess = MutableLiveData<Boolean>()


    fun notfSwitch(type: String, isNofy: Boolean) {
        AppApiRepository.nofySwtich(type, isNofy)
                .enqueue(EscortSettingCallback(this))
    }

}

/*
 * Sends an on/off switch for one apprentice notification type through AppApiRepository.
 * ApprenticeNotifyCallback, given this view model, handles the reply, and doSuccess is exposed to
 * observers.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class ApprenticeAssistantNotifyVM :KotlinBaseViewModel(){

    var doSuccess = MutableLiveData<Boolean>()

    fun nofySwtichApprentice(type:String,open:Boolean) {
        AppApiRepository.nofySwtichApprentice(type,open)
                .enqueue(ApprenticeNotifyCallback(this))
    }

}

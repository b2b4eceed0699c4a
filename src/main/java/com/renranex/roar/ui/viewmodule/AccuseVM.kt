/*
 * Stores a report's target id and reason, then sends both with the user's access token through
 * AppApiRepository.accuseDynamicInfo. AccuseCallback, given this view model, handles the reply,
 * and doSuccess is exposed to observers.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class AccuseVM : KotlinBaseViewModel() {

    var doSuccess = MutableLiveData<Boolean>()

    var dynamicInfoId = ""
    var reason = ""

    fun setDynamicId(dynamicInfoId: String) {
        this.dynamicInfoId = dynamicInfoId
    }

    fun setAccuseReason(reason: String) {
        this.reason = reason
    }

    /**
     * Sends whatever dynamicInfoId and reason hold at call time, so both setters should run first;
     * an unset value goes out as an empty string.
     */
    fun accuseDynamic() {
        AppApiRepository.accuseDynamicInfo(dynamicInfoId, reason, UserHelper.getAccessToken()).enqueue(
                AccuseCallback(this)
        )
    }

}

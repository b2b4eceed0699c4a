/*
 * Starts two requests for a waiting-reply screen, each with the current access token: one fetches
 * the user call responses list for WaitingReplyCallback, and one resets the summon for
 * UserCallResetCallback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class OnekeyWattingReplyViewModule : KotlinBaseViewModel() {
    var userListLiveData = MutableLiveData<List<String>?>()
    var userCallResetSuccessLiveData = MutableLiveData<Boolean>()

    fun getUserCallResponsesInfo() {
        AppApiRepository.getUserCallResponsesInfoList(UserHelper.getAccessToken()).enqueue(WaitingReplyCallback(this))
    }

    /**
     * Only delegates to getUserCallResponsesInfo.
     */
    fun loadData() {
        getUserCallResponsesInfo()
    }

    fun resetSummon() {
        return AppApiRepository.resetSummon(UserHelper.getAccessToken()).enqueue(UserCallResetCallback(this))
    }

}

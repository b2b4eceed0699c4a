/*
 * Backs the summon screen: love-match users, the user's summon info, cooldown state and meeting
 * data. Each method sends one request with the current access token, and a callback writes the
 * reply back.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.CDDataResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class SummonViewModule : KotlinBaseViewModel() {
    var userInfo = MutableLiveData<UserCallInfoBean>()
    var newUserInfo = MutableLiveData<UserCallInfoBean>()
    var loveMatchData: LoveMatchData? = null
    var cdStateLiveData = MutableLiveData<CDDataResult>()

    /**
     * A null access token skips the request silently. isNewMatch defaults to true and is passed on
     * to LoveMatchDataCallback.
     */
    fun getLoveMatchUsers(isNewMatch: Boolean = true) {
        val accessToken = UserHelper.getAccessToken()
        if (accessToken != null) {
            AppApiRepository.getLoveMatchUsers(accessToken).enqueue(LoveMatchDataCallback(this, isNewMatch))
        }
    }

    fun getLoveMatchUser() {
        val accessToken = UserHelper.getAccessToken()
        if (accessToken != null) {
            // LoveUserCallback is given no reference to this model.
            AppApiRepository.getLoveMatchUser(accessToken).enqueue(LoveUserCallback())
        }
    }

    fun getNewUserCallInfo() {
        // Same request as getUserCallInfo, but the reply goes to SummonNewUserInfoCallback.
        UserRepository.getUserCallInfo(UserHelper.getAccessToken()).enqueue(SummonNewUserInfoCallback(this))
    }

    fun getUserCallInfo() {
        UserRepository.getUserCallInfo(UserHelper.getAccessToken()).enqueue(SummonUserInfoCallback(this))
    }

    fun loadPageMeetingData() {
        // Both paging arguments are 1.
        UserRepository.getUserMeetingListResult(1, 1, UserHelper.getAccessToken()).enqueue(SummonMeetingCallback(this))
    }
}

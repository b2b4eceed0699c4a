/*
 * Backs the summon editing screen. Each method sends one request with the current access token,
 * and a matching callback writes the reply into the LiveData fields on this model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class SummonEditViewModel : KotlinBaseViewModel() {
    var startSummonFail = MutableLiveData<Boolean>()
    var contentList = MutableLiveData<List<String>>()
    var userInfo = MutableLiveData<UserCallInfoBean>()

    fun getSummonContentList() {
        UserRepository.getSummonContentList(UserHelper.getAccessToken()).enqueue(SummonContentCallback(this))
    }

    fun getUserCallInfo() {
        UserRepository.getUserCallInfo(UserHelper.getAccessToken()).enqueue(UserCallInfoCallback(this))
    }

    /**
     * The reply goes to StartSummonCallback, which is given this model.
     */
    fun startSummon(content: String) {
        UserRepository.startSummon(content, UserHelper.getAccessToken()).enqueue(StartSummonCallback(this))
    }
}

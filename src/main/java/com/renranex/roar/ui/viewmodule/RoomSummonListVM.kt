/*
 * Loads the summoning list and sends a response to a single summon, each through a callback that
 * receives this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.SummoningListResult
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class RoomSummonListVM : KotlinBaseViewModel() {
    var summoningListResult = MutableLiveData<SummoningListResult>()
    var isSummonSuccess = MutableLiveData<Boolean>()
    var responseId: String? = null
    var mCallId: String? = null

    fun loadSummoningData() {
        AppApiRepository.getSummoningList().enqueue(SummoningListCallback(this))
    }

    fun getResponsesSummon(callId: String) {
        // Stores callId before the request so the callback can reach it through this view model;
        // responseId is never set in this class.
        mCallId = callId
        AppApiRepository.getResponsesSummon(callId, UserHelper.getAccessToken())
            .enqueue(SummonResponseCallback(this))
    }
}

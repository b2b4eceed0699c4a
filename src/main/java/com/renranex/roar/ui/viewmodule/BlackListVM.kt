/*
 * Fetches IM extra info for every id in the ids string with one request. BlackListCallback
 * receives this view model, and the UI observes datas.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class BlackListVM : KotlinBaseViewModel() {
    var datas = MutableLiveData<List<UserIMExtraInfo>>()
    fun loadDatas(ids:String){
        AppApiRepository.requestIMExtraUserInfoByIDS(ids).enqueue(BlackListCallback(this))
    }
}

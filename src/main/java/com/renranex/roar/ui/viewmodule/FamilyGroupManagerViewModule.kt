/*
 * Holds live data for a family group's manager list and a total count. loadDatas sends the group
 * id, fixed arguments 1 and 2000 and the stored access token, and hands this view model to
 * FamilyGroupManagerCallback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class FamilyGroupManagerViewModule: KotlinBaseViewModel() {
    var datas = MutableLiveData<List<SimpleUserResult>>()
    var totalLiveData = MutableLiveData<Int>()

    fun loadDatas(groupId:Int?) {
        UserServiceRepository.getManagerHomeGroupId(groupId,1,2000,UserHelper.getAccessToken()).enqueue(FamilyGroupManagerCallback(this))
    }

}

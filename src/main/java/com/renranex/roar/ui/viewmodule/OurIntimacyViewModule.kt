/*
 * Starts two independent requests for the user with the given uid, each with the current access
 * token. FriendnessDetailCallback and FriendnessTaskListCallback take the responses and receive
 * this view module. The two LiveData fields hold the detail and task list data for observers.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.FriendnessDetailResult
import com.renranex.roar.result.FriendnessTaskListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class OurIntimacyViewModule : KotlinBaseViewModel() {
    var friendnessDetailLiveData = MutableLiveData<FriendnessDetailResult?>()
    var friendnessTaskListLiveData = MutableLiveData<FriendnessTaskListResult>()
    fun getFriendnessDetail(uid: Int) {
        UserRepository.getFriendnessDetail(uid, UserHelper.getAccessToken()).enqueue(FriendnessDetailCallback(this))
    }

    fun getFriendnessTaskList(uid: Int) {
        UserRepository.getFriendnessTaskList(uid, UserHelper.getAccessToken()).enqueue(FriendnessTaskListCallback(this))
    }
}

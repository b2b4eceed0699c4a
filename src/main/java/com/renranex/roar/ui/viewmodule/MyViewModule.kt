/*
 * Holds one LiveData for novice task finish status; getNoviceFinishState sends the request with
 * the current access token and leaves the reply to NoviceTaskStatusCallback, which receives this
 * view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.result.NoviceTaskFinishStatusResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.UserRepository

class MyViewModule :KotlinBaseViewModel(){

    var liveData = MutableLiveData<NoviceTaskFinishStatusResult>()

    fun getNoviceFinishState(){//获取新手任务完成情况
        UserRepository.getNoviceFinishStatusResult(UserHelper.getAccessToken()).enqueue(NoviceTaskStatusCallback(this))
    }
}

/*
 * Keeps paging state for a list of users who sent a say-hi. getDatas enqueues one page request and
 * hands the reply to a callback built with this view model. That callback is left to fill the two
 * LiveData fields, which this class never writes.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class MeetingRecvSayHiUserListViewModule : KotlinBaseViewModel(){
    @JvmField
    var pageNum:Int = 1
    val pageSize:Int = 20
    var datasMutableLiveData = MutableLiveData<List<MeetingSayHiPersonListResult.Data>>()
    var mMoreMutableLiveData = MutableLiveData<List<MeetingSayHiPersonListResult.Data>>()

    fun getDatas(isRefresh:Boolean) {

        if (isRefresh){
            // A refresh restarts at page 1. Otherwise pageNum is sent unchanged, so moving to the
            // next page must happen outside this method.
            pageNum = 1
        }

        AppApiRepository.getRecvSayHiUserList(pageNum,pageSize).enqueue(MeetingSayHiCallback(this))
    }
}

/*
 * Pages through the list of people the user liked, in the same way as the say-hi list: fixed page
 * size 20, a refresh resets to page 1, and MeetingSayHiPageCallback handles the reply. It reuses
 * the say-hi result's Data type for both LiveData fields.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class MyLikePersonListViewModule : KotlinBaseViewModel() {
    @JvmField
    var pageNum:Int = 1
    val pageSize:Int = 20
    var datasMutableLiveData = MutableLiveData<List<MeetingSayHiPersonListResult.Data>>()
    var mMoreMutableLiveData = MutableLiveData<List<MeetingSayHiPersonListResult.Data>>()

    fun getDatas(isRefresh:Boolean) {

        if (isRefresh){
            pageNum = 1
        }

        AppApiRepository.getMyLivePersonList(pageNum,pageSize).enqueue(MeetingSayHiPageCallback(this))
    }
}

/*
 * Requests one page of withdrawal records for the given page and pageSize; WithdrawListCallback
 * receives this view model, and datas starts as an empty list until something replaces it.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.WithdrawData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class WithDrawListVM : KotlinBaseViewModel() {
    var datas: List<WithdrawData> = ArrayList()
    var getSuccess = MutableLiveData<Boolean>()
    fun getDetailData(page: Int, pageSize: Int) {
        AppApiRepository.getWithDrawList(page, pageSize).enqueue(WithdrawListCallback(this))
    }
}

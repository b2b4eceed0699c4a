/*
 * Loads one page of income, Fenbei or gem detail records, each through its own callback; the
 * Fenbei and gem callbacks write datas and then post getSuccess, so these requests share one list
 * and one flag.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class LoveDetailViewModule : KotlinBaseViewModel() {

    /**
     * Starts empty and is replaced as a whole, not appended to.
     */
    var datas: List<ConsumeDetailData> = ArrayList()
    /**
     * Read datas when this becomes true; false means that request's data was not stored.
     */
    var getSuccess = MutableLiveData<Boolean>()


    fun getProfitDetailData(page: Int, pageSize: Int) {
        AppApiRepository.getIncomeDetail(page, pageSize).enqueue(ConsumeDetailCallback(this))
    }

    fun getFenbeiDetailData(page: Int, pageSize: Int) {
        AppApiRepository.getFenbeiDetail(page, pageSize).enqueue(FenbeiDetailCallback(this))
    }

    fun getDimensionalGemDetail(page: Int, pageSize: Int) {
        AppApiRepository.getDimensionalGemDetail(page, pageSize).enqueue(GemDetailCallback(this))
    }
}

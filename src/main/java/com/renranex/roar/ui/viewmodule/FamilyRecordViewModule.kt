/*
 * Pages a family's join or quit records, 20 per page, into one pair of live data. type picks the
 * list and familyId picks the family. Both requests go through FamilyRecordCallback with this view
 * model and the requested page.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRecordBean
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyRecordViewModule: KotlinBaseViewModel() {
    var listLiveData = MutableLiveData<BaseListResult<FamilyRecordBean>>()
    var moreListLiveData = MutableLiveData<BaseListResult<FamilyRecordBean>>()

    internal var nextPage = 1

    /**
     * 0 loads the join list; any other value loads the quit list.
     */
    var type = 0
    var familyId = 0

    private fun loadRankList(page: Int) {
        if (type == 0) FamilyRepository.joinList(familyId, page, 20).enqueue(FamilyRecordCallback(this, page))
        else FamilyRepository.quitList(familyId, page, 20).enqueue(FamilyRecordCallback(this, page))

    }

    fun loadData() {
        nextPage = 1
        loadRankList(nextPage)
    }

    /**
     * Requests nextPage unchanged, so after a type switch, loadData must run first to restart
     * paging at 1.
     */
    fun loadMore() {
        loadRankList(nextPage)
    }

    companion object {

    }

}

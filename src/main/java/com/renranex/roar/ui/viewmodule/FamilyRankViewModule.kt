/*
 * Loads a family's weekly rank lists in pages of 20, with type choosing which list. Both lists
 * share FamilyRankCallback and the same pair of rank live data. The caller must set type and
 * familyId before loading.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRankBean
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyRankViewModule: KotlinBaseViewModel() {
    var rankListLiveData = MutableLiveData<BaseListResult<FamilyRankBean>>()
    var moreRankListLiveData = MutableLiveData<BaseListResult<FamilyRankBean>>()

    internal var nextPage = 1

    /**
     * 0 selects the prestige rank; any other value, for example 1, selects the active rank.
     */
    var type = 0
    var familyId = 0

    private fun loadRankList(page: Int) {
        if (type == 0) FamilyRepository.weekPrestigeRank(familyId, page, 20).enqueue(FamilyRankCallback(this, page))
        else FamilyRepository.weekActiveRank(familyId, page, 20).enqueue(FamilyRankCallback(this, page))

    }

    fun loadData() {
        nextPage = 1
        loadRankList(nextPage)
    }

    fun loadMore() {
        // If type changes, call loadData to restart at page 1; loadMore alone would carry the old
        // page over.
        loadRankList(nextPage)
    }

    companion object {

    }

}

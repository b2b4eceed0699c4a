/*
 * Backs the family square. It refreshes the user's info, loads the weekly active top list, pages
 * the weekly active rank 20 at a time and applies to join a family. Each request hands this view
 * model to its own callback or listener. Live data fields carry the top list, the first and later
 * rank pages and the join outcome.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class FamilySquareViewModule: KotlinBaseViewModel() {
    var familyList = MutableLiveData<BaseListResult<FamilyInfoEntity>>()
    var moreFamilyList = MutableLiveData<BaseListResult<FamilyInfoEntity>>()
    var topList = MutableLiveData<List<FamilyInfoEntity>>()
    var applySuccess = MutableLiveData<Boolean>()

    /**
     * Page for the next rank request; loadOnePage resets it to 1 and loadMore reuses it as is.
     */
    var nextPageIndex = 1

    /**
     * Starts as a default-constructed entity; no method in this class replaces it.
     */
    var myFamilyInfo = FamilyInfoEntity()

    fun loadData() {
        // Only starts a user info request; FamilySquareUserListener decides what follows.
        UserHelper.requestUserInfo(FamilySquareUserListener(this))
    }

    fun loadActiveList() {
        FamilyRepository.weekActiveTopList().enqueue(FamilyTopListCallback(this))
    }

    fun loadOnePage() {
        nextPageIndex = 1
        loadWeekActiveList(nextPageIndex)
    }

    fun loadMore() {
        loadWeekActiveList(nextPageIndex)
    }

    private fun loadWeekActiveList(pageIndex: Int) {
        // Unlike the other paged lists, no family id or page is given to FamilyListCallback, only
        // this view model.
        FamilyRepository.weekActiveRank(pageIndex, 20).enqueue(FamilyListCallback(this))
    }

    fun applyFamily(familyId: Int) {
        FamilyRepository.applyJoin(familyId).enqueue(FamilySquareCallback(this))
    }

    companion object {

    }

}

/*
 * Lists a family's members in pages of 20 and removes members from the family. Both requests read
 * familyId, so the caller must set it first. Results return through callbacks that get this view
 * model; the list callback also gets the page number.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyMemberEntity
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyMemberListViewModule: KotlinBaseViewModel() {
    var memberListLiveData = MutableLiveData<BaseListResult<FamilyMemberEntity>>()
    var moreMemberListLiveData = MutableLiveData<BaseListResult<FamilyMemberEntity>>()
    var kickOutSuccess = MutableLiveData<Boolean>()

    /**
     * Stays 0 until the caller sets it; both requests send it unchecked.
     */
    var familyId = 0

    internal var nextPage = 1

    private fun loadMemberList(page: Int) {
        FamilyRepository.memberList(familyId, page, 20).enqueue(FamilyMemberListCallback(this, page))
    }

    fun loadData() {
        nextPage = 1
        loadMemberList(nextPage)
    }

    /**
     * Reuses nextPage unchanged; this class only ever sets it to 1, in loadData.
     */
    fun loadMore() {
        loadMemberList(nextPage)
    }

    fun kickOut(userId: Int) {
        FamilyRepository.kickOut(familyId, userId).enqueue(KickOutMemberCallback(this))
    }

    companion object {

    }

}

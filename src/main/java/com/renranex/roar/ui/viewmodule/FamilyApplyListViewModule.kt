/*
 * Pages through join applications for the family in familyId, 20 per page, and accepts or rejects
 * single applications by log id. Refresh and load-more share loadList. Its callback gets the
 * requested page and this module, whose LiveData fields carry the results and outcomes.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyApplyItemBean
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyApplyListViewModule : KotlinBaseViewModel() {

    /**
     * Set this before loading; otherwise the default 0 is sent as the family id.
     */
    var familyId: Int = 0
    /**
     * loadData resets this to 1. Nothing in this class advances it, so loadMore repeats the same
     * page unless the callback updates it.
     */
    var nextPage: Int = 1

    var listLiveData = MutableLiveData<BaseListResult<FamilyApplyItemBean>>()
    var moreListLiveData = MutableLiveData<BaseListResult<FamilyApplyItemBean>>()

    var agreeSuccess = MutableLiveData<Boolean>()
    var rejectSuccess = MutableLiveData<Boolean>()

    /**
     * 刷新加载家族申请列表
     */
    fun loadData() {
        nextPage = 1
        loadList(nextPage)
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        loadList(nextPage)
    }

    private fun loadList(page: Int) {
        FamilyRepository.instance.applyList(familyId, page, 20)
                .enqueue(FamilyApplyListCallback(this,page))
    }

    fun agree(applyLogId:String){
        FamilyRepository.instance.agreeApplyJoin(applyLogId)
                .enqueue(FamilyApplyAgreeCallback(this))
    }

    fun rejectApplyJoin(applyLogId:String){
        FamilyRepository.instance.rejectApplyJoin(applyLogId)
                .enqueue(FamilyApplyRejectCallback(this))

    }

    companion object {

    }

}

/*
 * Delivers pages of the family ranking to FamilyRankViewModule. On success it advances nextPage,
 * then posts to rankListLiveData for refreshType 1 or to moreRankListLiveData otherwise.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRankBean
import unnamed.RoarCallback

/**
 * 家族排行接口回调
 * @property familyRankViewModule FamilyRankViewModule
 * @property refreshType Int
 */
class FamilyRankCallback(private val familyRankViewModule: FamilyRankViewModule, private val refreshType: Int) : RoarCallback<BaseListResult<FamilyRankBean>>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        // Failure posts null to the first-page LiveData even when the call was a load-more.
        familyRankViewModule.rankListLiveData.value = null
    }

    override fun onSuccess(result: BaseListResult<FamilyRankBean>) {
        super.onSuccess(result)
        // Page 1 of 3 sets nextPage to 2; on the last page nextPage keeps its previous value.
        if(result.page<result.totalPage){
            familyRankViewModule.nextPage = result.page+1
        }
        if(refreshType == 1){
            familyRankViewModule.rankListLiveData.value = result
        }else{
            familyRankViewModule.moreRankListLiveData.value = result

        }
    }
}

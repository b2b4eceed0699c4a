/*
 * Delivers pages of family records to FamilyRecordViewModule. On success it advances nextPage,
 * then posts to listLiveData for refreshType 1 or to moreListLiveData otherwise.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRecordBean
import unnamed.RoarCallback

/**
 * 家族记录接口回调
 * @property familyRecordViewModule FamilyRecordViewModule
 * @property refreshType Int
 */
class FamilyRecordCallback(private val familyRecordViewModule: FamilyRecordViewModule, private val refreshType: Int) : RoarCallback<BaseListResult<FamilyRecordBean>>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        // Failure posts null to listLiveData whatever refreshType was, so a failed load-more also
        // reaches first-page observers.
        familyRecordViewModule.listLiveData.value = null
    }

    override fun onSuccess(result: BaseListResult<FamilyRecordBean>) {
        super.onSuccess(result)
        // Page 2 of 4 sets nextPage to 3; page 4 of 4 leaves it unchanged.
        if(result.page<result.totalPage){
            familyRecordViewModule.nextPage = result.page+1
        }
        if(refreshType == 1){
            familyRecordViewModule.listLiveData.value = result
        }else{
            familyRecordViewModule.moreListLiveData.value = result

        }
    }
}

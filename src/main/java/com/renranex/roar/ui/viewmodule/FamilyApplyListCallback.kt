/*
 * Delivers a page of family apply items to FamilyApplyListViewModule: listType 1 goes to
 * listLiveData and any other value to moreListLiveData, while onFail posts null to listLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyApplyItemBean
import unnamed.RoarCallback

class FamilyApplyListCallback(
    private val familyApplyListViewModule: FamilyApplyListViewModule,
    private val listType: Int
) :
    RoarCallback<BaseListResult<FamilyApplyItemBean>>() {

    override fun onSuccess(familyApplyReceivedallList: BaseListResult<FamilyApplyItemBean>) {
        super.onSuccess(familyApplyReceivedallList)
        // nextPage advances only while pages remain, so page 2 of 3 sets it to 3, and on the last
        // page it keeps its old value.
        if ((familyApplyReceivedallList.page) < (familyApplyReceivedallList.totalPage)) {
            familyApplyListViewModule.nextPage = familyApplyReceivedallList.page + 1
        }

        if (listType == 1) {
            familyApplyListViewModule.listLiveData.value = familyApplyReceivedallList
        } else {
            familyApplyListViewModule.moreListLiveData.value = familyApplyReceivedallList
        }
    }

    override fun onFail(flag: Int) {
        super.onFail(flag)
        familyApplyListViewModule.listLiveData.value = null
    }
}

package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.DynamicListResult

import unnamed.RoarCallback

/**
 * 动态列表请求回调
 */
class CurrentDynamicListCallback(private val module: DynamicModule, private val listType: Int) : RoarCallback<DynamicListResult?>() {

    override fun onSuccess(result: DynamicListResult?) {
        super.onSuccess(result)
        // A next page is recorded only while pages remain. Page 2 of 5 sets 3; the last page
        // leaves it unchanged.
        if ((result?.page ?: 0) < (result?.totalPage ?: 0)) {
            module.nextPageIndex = (result?.page ?: 0) + 1
        }
        if(listType == 1)
            module.dynamicListLiveData.value = result
        else
            module.moreDynamicListLiveData.value = result
    }
}

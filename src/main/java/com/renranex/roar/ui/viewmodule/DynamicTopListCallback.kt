/*
 * Handles one page of dynamic list results: advances the module's next page index while pages
 * remain, then routes the result by listType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.DynamicListResult

import unnamed.RoarCallback

/**
 * 动态置顶列表请求回调
 */
class DynamicTopListCallback(private val module: DynamicModule, private val listType: Int) : RoarCallback<DynamicListResult?>() {

    override fun onSuccess(result: DynamicListResult?) {
        super.onSuccess(result)
        // Example: page 2 of 5 sets nextPageIndex to 3; on the last page or a null result it stays
        // unchanged.
        if ((result?.page ?: 0) < (result?.totalPage ?: 0)) {
            module.nextPageIndex = (result?.page ?: 0) + 1
        }
        // Only listType 1 reaches getDynamicTopList; any other value posts the result, possibly
        // null, to moreDynamicListLiveData.
        if(listType == 1)
            module.getDynamicTopList(result)
        else
            module.moreDynamicListLiveData.value = result
    }
}

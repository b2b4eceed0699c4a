/*
 * Feeds a paged dynamic-list response into the view model: it advances the page index while pages
 * remain and posts the result to one of two LiveData, chosen by pageType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.DynamicInteractListResult
import unnamed.RoarCallback

class DynamicInfoListCallback(private val viewModel: DynamicInfoListViewModel, private val pageType:Int) : RoarCallback<DynamicInteractListResult>() {
    override fun onSuccess(result: DynamicInteractListResult?) {
        super.onSuccess(result)

        //TODO 注意可能有空指针
        if (null == result) return
        // On the last page, for example page 3 of 3, nextPageIndex keeps its old value.
        if (result.page < result.totalPage) {
            viewModel.nextPageIndex = result.page + 1
        }

        if(pageType == 1){
            viewModel.dynamicListLiveData.value = result
        }
        else{
            viewModel.moreDynamicListLiveData.value = result
        }

    }
}

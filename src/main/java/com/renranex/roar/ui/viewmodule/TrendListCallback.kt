/*
 * Handles one page of trends: it moves the view model's next page index forward, then routes the
 * page by loadType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.TrendListResult
import unnamed.RoarCallback

class TrendListCallback constructor(private val viewModel: TrendsViewModel, private val loadType: Int)
    : RoarCallback<TrendListResult>() {
    override fun onSuccess(res: TrendListResult?) {
        super.onSuccess(res)
        // With page 2 of 5, nextPageIndex becomes 3. On the last page, or with a null result, it
        // is left unchanged.
        if((res?.page?:0) < (res?.totalPage?:0)){
            viewModel.nextPageIndex = (res?.page?:0) + 1
        }
        // loadType 1 fills the first-load list, and any other value counts as loading more.
        if (loadType == 1){
            viewModel.trendListLiveData.value  = res
        }else{
            viewModel.moreTrendListLiveData.value  = res
        }
    }
}

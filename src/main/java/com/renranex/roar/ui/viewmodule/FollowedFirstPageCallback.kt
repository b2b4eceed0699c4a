/*
 * Applies a followed-list response to a FansVM: it records the total, signals that the total
 * arrived, advances the page cursor and routes the rows by page number.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FollowedFirstPageCallback : RoarCallback<MyFollowedListResult> {


    private val viewModel: FansVM


    constructor(viewModel: FansVM) {
        this.viewModel = viewModel
    }

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)


        viewModel.total = result.total
        viewModel.totalSuccess.setValue(true)

        viewModel.nextPageIndex = result.page + 1

        // Page 1 replaces datas; a later page, e.g. page 3, goes to moreDatas and sets
        // nextPageIndex to 4.
        if (result.page == 1) {

            viewModel.datas.value = result.dataList
        } else {
            viewModel.moreDatas.value = result.dataList
        }
    }
}

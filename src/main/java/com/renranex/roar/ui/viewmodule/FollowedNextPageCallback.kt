/*
 * Pages the followed list like the first-page callback does, but leaves total and totalSuccess
 * untouched and only advances the cursor and publishes the rows.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FollowedNextPageCallback : RoarCallback<MyFollowedListResult> {

    private val viewModel: FansVM

    constructor(viewModel: FansVM) {
        this.viewModel = viewModel
    }

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)

        viewModel.nextPageIndex = result.page + 1

        // A page 1 response still replaces datas instead of appending.
        if (result.page == 1) {

            viewModel.datas.value = result.dataList
        } else {
            viewModel.moreDatas.value = result.dataList
        }
    }
}

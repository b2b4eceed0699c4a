/*
 * Routes a gift wall page to the first-page LiveData when loadType is 1, otherwise to the
 * more-pages LiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.GiftListResult
import unnamed.RoarCallback

internal class GiftWallPageCallback(private val viewModel: GiftWallViewModel, private val loadType: Int) :
    RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult?) {
        super.onSuccess(result)
        result?:return
        // The next page index only advances while pages remain: page 2 of 5 sets it to 3, and the
        // last page leaves it as it was.
        if (result.page < result.totalPage) {
            viewModel.nextPageIndex = result.page + 1
        }
        if (loadType == 1) {
            viewModel.giftListLiveData.value = result
        } else {
            viewModel.moreGiftListLiveData.value = result
        }
    }
}

/*
 * Delivers a page of gifts to MyQzoneAboutViewModel, using the refresh LiveData or the append
 * LiveData depending on loadType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.GiftListResult
import unnamed.RoarCallback

class GiftListCallback(val model: MyQzoneAboutViewModel, val loadType: Int) : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        // Advances nextPageIndex only while more pages remain, so page 3 of 3 leaves it at its
        // previous value.
        if(result.page < result.totalPage){
            model.nextPageIndex = result.page + 1
        }
        // 1 refreshes the list, anything else appends to it
        if(loadType == 1) {
            model.giftListLiveData.value = result
        }else{
            model.moreGiftListLiveData.value = result
        }
    }
}

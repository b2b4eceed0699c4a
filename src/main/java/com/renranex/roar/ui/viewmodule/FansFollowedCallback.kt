/*
 * Feeds a page of followed users into FansVM, replacing the list for page 1 and sending later
 * pages to moreDatas for appending.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FansFollowedCallback(val fansVM: FansVM) : RoarCallback<MyFollowedListResult>() {

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        // The next request page is always one past the returned page, so page 2 sets nextPageIndex
        // to 3.
        fansVM.nextPageIndex = result.page + 1
        if (result.page == 1) {
            fansVM.datas.value = result.dataList
        } else {
            fansVM.moreDatas.value = result.dataList
        }
    }
}

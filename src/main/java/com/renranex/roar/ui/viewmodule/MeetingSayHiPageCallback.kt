/*
 * Sends each page of say-hi persons to MyLikePersonListViewModule. When pageNum is 1 the items
 * replace the main LiveData; any other page goes to the "more" LiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MeetingSayHiPersonListResult
import unnamed.RoarCallback

class MeetingSayHiPageCallback(private val viewModule: MyLikePersonListViewModule): RoarCallback<MeetingSayHiPersonListResult>() {
    override fun onSuccess(result: MeetingSayHiPersonListResult) {
        super.onSuccess(result)
        if(viewModule.pageNum == 1){
            viewModule.datasMutableLiveData.value = result.items
        }else{
            viewModule.mMoreMutableLiveData.value = result.items
        }
        // Example: page 2 of 5 sets pageNum to 3, while page 5 of 5 wraps it back to 1, so the
        // next load is treated as a fresh first page.
        viewModule.pageNum = if(result.page < result.total_page) result.page + 1 else 1
    }
}

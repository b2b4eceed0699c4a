/*
 * Posts the room search result to roomListLiveData on SearchUserVM; keyword and extraKeyword are
 * kept as fields but not read here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SearchRoomResult
import unnamed.RoarCallback

class SearchRoomCallback(
        val searchUserVM: SearchUserVM,
        val keyword: String,
        val extraKeyword: String
) : RoarCallback<SearchRoomResult>() {

    override fun onSuccess(result: SearchRoomResult) {
        super.onSuccess(result)
        searchUserVM.roomListLiveData.value = result
    }
}

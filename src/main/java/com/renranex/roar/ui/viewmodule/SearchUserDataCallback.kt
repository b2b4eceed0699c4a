package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SearchUserResult
import unnamed.RoarCallback

class SearchUserDataCallback(
        val searchUserVM: SearchUserVM,
        val keyword: String
) : RoarCallback<SearchUserResult>() {

    override fun onSuccess(result: SearchUserResult) {
        super.onSuccess(result)
        // Each success replaces userListLiveData with the full result instead of appending.
        searchUserVM.userListLiveData.value = result
    }
}

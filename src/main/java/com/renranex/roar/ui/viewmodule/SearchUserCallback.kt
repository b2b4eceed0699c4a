/*
 * Posts a successful user-search result unchanged to SearchUserVM.userListLiveData after the base
 * callback's own success handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SearchUserResult
import unnamed.RoarCallback

class SearchUserCallback : RoarCallback<SearchUserResult> {
    private val viewModel: SearchUserVM
    private val name: String
    private val index: String

    constructor(viewModel:SearchUserVM,name:String,index : String) {
        this.viewModel = viewModel
        this.name = name
        this.index = index
    }

    override fun onSuccess(result: SearchUserResult) {
        super.onSuccess(result)

        // This is the main-thread setValue setter of MutableLiveData, not postValue.
        viewModel.userListLiveData.value = result
    }
}

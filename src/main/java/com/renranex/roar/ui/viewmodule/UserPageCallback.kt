/*
 * Publishes the loaded user page result to mUserPageMutableLiveData on MyQzoneAboutViewModel once
 * the base success handling has run.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserPageResult
import unnamed.RoarCallback

class UserPageCallback(val myQzoneAboutViewModel: MyQzoneAboutViewModel) : RoarCallback<UserPageResult>() {

    override fun onSuccess(result: UserPageResult) {
        super.onSuccess(result)
        myQzoneAboutViewModel.mUserPageMutableLiveData.value = result
    }
}

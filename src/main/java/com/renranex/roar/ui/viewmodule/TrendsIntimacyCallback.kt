/*
 * The user-page result is typed as nullable and goes straight into
 * TrendsViewModel.mIntimacyMutableLiveData, so observers may receive null.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserPageResult
import unnamed.RoarCallback

class TrendsIntimacyCallback(
    private val trendsViewModel: TrendsViewModel
) : RoarCallback<UserPageResult?>() {

    override fun onSuccess(result: UserPageResult?) {
        super.onSuccess(result)
        trendsViewModel.mIntimacyMutableLiveData.value = result
    }

}

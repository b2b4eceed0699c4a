/*
 * Posts the novice task progress result, which may be null, to UserGuideModule's LiveData after
 * the base callback's success handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserTaskFinishProgressResult
import unnamed.RoarCallback

class NoviceTaskCallback(private val viewModel: UserGuideModule): RoarCallback<UserTaskFinishProgressResult?>() {
    override fun onSuccess(result: UserTaskFinishProgressResult?) {
        super.onSuccess(result)
        viewModel.noviceTaskFinishStatusResultMutableLiveData.value = result
    }

}

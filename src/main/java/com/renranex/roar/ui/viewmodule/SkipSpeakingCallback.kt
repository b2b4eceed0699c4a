/*
 * Reports a successful skip-speaking request by setting the Wodi game model's
 * skipSpeakingSuccessLiveData to true.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class SkipSpeakingCallback(private val viewModule: WodiGameViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.skipSpeakingSuccessLiveData.value = true
    }
}

/*
 * Signals a successful vote to WodiGameViewModule by setting voteSuccessLiveData to true; failures
 * leave that value unchanged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

internal class WodiGameVoteCallback internal constructor(
    private val viewModule: WodiGameViewModule,
    private val gameId: String
) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.voteSuccessLiveData.value = true
    }
}

/*
 * Posts each successful game-state result unchanged to the view model's spyGameLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SpyGameStateResult
import unnamed.RoarCallback

class SpyGameCallback(private val viewModule: WodiGameViewModule):RoarCallback<SpyGameStateResult>() {
    override fun onSuccess(result: SpyGameStateResult) {
        super.onSuccess(result)
        viewModule.spyGameLiveData.value = result
    }
}

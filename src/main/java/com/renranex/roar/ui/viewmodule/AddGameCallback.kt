/*
 * Sets the game view model's addGameSuccessLiveData to true when an add-game request succeeds,
 * after the base success handling runs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/*添加游戏*/
class AddGameCallback(val wodiGameViewModule: WodiGameViewModule): RoarCallback<BaseResult>(){
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        wodiGameViewModule.addGameSuccessLiveData.value = true
    }
}

/*
 * Handles the reply to a group battle start. Success sets startSuccess to true. Failure code 22003
 * shows the server message and reloads the battle info.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class StartGroupBattleCallback(private val viewModule: StartGroupBattleViewModule) : RoarCallback<BaseResult>() {

    override fun onFail(response: BaseResult) {
        super.onFail(response)
        // Only code 22003 gets handling here. Every other failure is left to RoarCallback.
        if (response.code == 22003) {
            ToastUtils.showToast(response.serverMsg)
            viewModule.fetchGroupBattleInfo()
        }
    }

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.startSuccess.value = true
    }
}

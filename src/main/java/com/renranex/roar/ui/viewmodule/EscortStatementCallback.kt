/*
 * Writes the escort statement result into CustomChatUpViewModule's LiveData. On failure it posts
 * null, so observers see null instead of keeping the old value.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.EscortStatementResult
import unnamed.RoarCallback

class EscortStatementCallback(private val viewModel: CustomChatUpViewModule) : RoarCallback<EscortStatementResult?>(){

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModel.escortStatementResult.value =null
    }
    override fun onSuccess(result: EscortStatementResult?) {
        super.onSuccess(result)
        viewModel.escortStatementResult.value =result
    }
}

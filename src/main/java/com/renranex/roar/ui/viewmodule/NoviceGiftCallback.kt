/*
 * Writes true to MainRoomViewModule.getNoviceGiftSuccess on success and false on a failure code;
 * the body, which may be null, is never read.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class NoviceGiftCallback(private val viewModule: MainRoomViewModule): RoarCallback<BaseResult?>() {
    override fun onSuccess(result: BaseResult?) {
        super.onSuccess(result)
        viewModule.getNoviceGiftSuccess.value = true
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.getNoviceGiftSuccess.value = false
    }
}

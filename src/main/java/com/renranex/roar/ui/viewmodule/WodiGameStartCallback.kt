package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class WodiGameStartCallback : RoarCallback<BaseResult>() {
    /**
     * Adds nothing beyond the base handling, and the result is not stored.
     */
    public override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }

}

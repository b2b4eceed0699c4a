package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.FansFragment
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * A null listener is allowed; the request then finishes without notifying anyone.
 */
class FansUnfollowCallback(private val fansOperListener: FansFragment.OperSuccessListener?) :
    RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        fansOperListener?.onOperSuccess()
    }
}

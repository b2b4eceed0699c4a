package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * Passes the result to owner.owner: true on success, false on any failure.
 */
class RelationSwitchResultCallback(private val owner: RelationSwitchClickListener) : RoarCallback<BaseResult>() {

    override fun onFail(err: Int) {
        super.onFail(err)
        owner.owner.setSuccess(false)
    }

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        owner.owner.setSuccess(true)
    }

}

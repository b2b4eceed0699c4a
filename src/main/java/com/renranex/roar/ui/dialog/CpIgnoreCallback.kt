package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * The dialog closes the same way whether the request succeeds or fails.
 */
class CpIgnoreCallback(private val owner: CpIgnoreClickListener) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        owner.dialog.dismiss()
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        owner.dialog.dismiss()
    }
}

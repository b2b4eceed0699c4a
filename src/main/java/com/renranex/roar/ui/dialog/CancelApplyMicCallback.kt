/*
 * Handles a successful cancel-apply-mic response: after the base handling, it shows a success
 * toast using the ApplyMicDialog's context and dismisses that dialog.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class CancelApplyMicCallback internal constructor(
    internal val owner: CancelApplyMicClickListener,
) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)

        // owner.owner is the ApplyMicDialog, reached through the click listener that created this
        // callback.
        ToastUtils.showToast(owner.owner.context.getString(R.string.cancel_apply_mic_success))
        owner.owner.dismiss()
    }
}

/*
 * Stores the responses_id of a summon reply in RoomSummonListVM and reports the outcome through
 * isSummonSuccess. A failed request reports false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SummonResponseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class SummonResponseCallback(
    private val summonViewModel: RoomSummonListVM
) : RoarCallback<SummonResponseResult>() {

    override fun onSuccess(result: SummonResponseResult) {
        super.onSuccess(result)
        summonViewModel.responseId = result.responses_id
        // Success needs a non-empty responses_id, and the toast shows only then.
        summonViewModel.isSummonSuccess.value = !summonViewModel.responseId.isNullOrEmpty()
        if (!summonViewModel.responseId.isNullOrEmpty()) ToastUtils.showToast("响应成功")
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        // responseId keeps whatever the last successful reply stored; only the flag changes.
        summonViewModel.isSummonSuccess.value = false
    }

}

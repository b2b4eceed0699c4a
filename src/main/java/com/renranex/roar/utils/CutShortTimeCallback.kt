/*
 * Handles a successful battle-time cut: it reports true to the owner's listener, closes the
 * owner's dialog, then shows a success toast.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

class CutShortTimeCallback(private val owner: GroupBattleTimeClick) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        owner.listener.invoke(true)
        owner.dialog.dismiss()
        ToastUtils.showToast(
            owner.context.getString(R.string.cut_short_time_success)
        )
    }
}

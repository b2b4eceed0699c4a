/*
 * On a successful request, reports true through the holder's callback, dismisses the holder's
 * dialog and shows the success string from resources.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import com.draridex.hwpeiyuyin.R

import unnamed.RoarCallback

class CutShortPunishCallback constructor(private val holder: ShortPunishClickListener)
    : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        holder.callback.invoke(true)
        holder.dialog.dismiss()
        ToastUtils.showToast(holder.context.getString(R.string.cut_short_punish_time_success))
    }
}

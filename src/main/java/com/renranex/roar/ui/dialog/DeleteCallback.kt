/*
 * When a delete request succeeds, shows a toast, tells observers to refresh trend data for the
 * owner's dynamicId, invokes the owning dialog's deleteListener with true and dismisses that
 * dialog.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class DeleteCallback(private val owner: DeleteDynamicClickListener) : RoarCallback<BaseResult>() {
    
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("删除成功")
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, owner.dynamicId)
        owner.owner.deleteListener?.invoke(true)
        owner.owner.dismiss()
    }
}

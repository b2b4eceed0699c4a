/*
 * Handles a purchase reply: a failure shows the server message unless its code is 4324, which
 * posts ISSUE_KEY_USER_BALANCE_LOWER instead.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

import unnamed.ApiCallback

class PurchaseResultCallback(val itemType: String) : ApiCallback<BaseResult>() {
    override fun onFail(result: BaseResult) {
        super.onFail(result)
        if (result.code != 4324) {
            ToastUtils.showLongToast(result.serverMsg)
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_BALANCE_LOWER)
        }
    }

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        // The item-specific notice is posted only after the user info request succeeds.
        UserHelper.requestUserInfo(PurchaseSuccessNotifier(this))
    }
}

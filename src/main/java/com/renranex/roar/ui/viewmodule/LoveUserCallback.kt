/*
 * Broadcasts a match result through ObserverCenter on success; on a failure code it broadcasts a
 * dismiss event instead of a result.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.LoveUserData
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class LoveUserCallback : RoarCallback<LoveUserData>(){

    override fun onSuccess(result: LoveUserData) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOVE_MATCH_RESULT, result)
    }

    /**
     * super.onFail is not called here. The toast appears only for code 504, while the dismiss
     * notification is sent for every failure code.
     */
    override fun onFail(code: Int) {
        if (code == 504) {
            ToastUtils.showToast("网络异常，请稍后重试")
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOVE_MATCH_DIALOG_DISMISS)
    }

}

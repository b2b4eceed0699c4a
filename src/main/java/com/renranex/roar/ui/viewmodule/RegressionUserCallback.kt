/*
 * Handles the returning-user request. Success is broadcast through ObserverCenter; failure either
 * shows the server message or, for code 21900, calls getSingV2 on MainRoomViewModule.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.utils.ToastUtils
import unnamed.ParamFunction
import unnamed.RoarCallback

/**
 *   回归用户回调
 */
class RegressionUserCallback constructor(val viewModel: MainRoomViewModule, paramFunction: ParamFunction<retrofit2.Response<RegressionUserResult>, Boolean>)
    : RoarCallback<RegressionUserResult>(paramFunction) {
    override fun onFail(result: RegressionUserResult) {
        super.onFail(result)
        // Code 21900 is the only failure that shows no toast; it moves on to getSingV2 instead.
        if (result.code != 21900) {
            ToastUtils.showLongToast(result.serverMsg)
        } else {
            viewModel.getSingV2()
        }
    }

    override fun onSuccess(result: RegressionUserResult) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REGRESSIONUSER, result)
    }
}

/*
 * Hands the optional response predicate to the base callback, and shows the server message as a
 * long toast for failed results.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import retrofit2.Response
import unnamed.ParamFunction
import unnamed.RoarCallback

class ErrorToastCallback(
    paramFunction: ParamFunction<Response<BaseResult>, Boolean>?
) : RoarCallback<BaseResult>(paramFunction) {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }

    override fun onFail(result: BaseResult) {
        super.onFail(result)
        // Code 7108 is the only failure that shows no toast.
        if (!(result.code == 7108)) {

            ToastUtils.showLongToast(result.serverMsg)
        }
    }
}

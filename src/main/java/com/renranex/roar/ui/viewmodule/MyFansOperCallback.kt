/*
 * Like the fans callback, but for the fans details screen: base success handling runs first, then
 * the listener if one is present.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.activity.MyFansDetailsActivity
import unnamed.RoarCallback

class MyFansOperCallback(private val listener: MyFansDetailsActivity.OperSuccessCallback?) : RoarCallback<BaseResult>() {
    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        listener?.onOperSuccess()
    }
}

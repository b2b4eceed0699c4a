/*
 * Calls the activity's OnOperSuccessListener once a BaseResult request succeeds; failure handling
 * is not overridden here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.activity.MyAttentionDetailsActivity

import unnamed.RoarCallback

class MyAttentionOperCallback(private val listener: MyAttentionDetailsActivity.OnOperSuccessListener) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        listener.onOperSuccess()
    }
}

/*
 * Response callback for the one-day CP build request; on success it only runs the base handling.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class OneDayCpCallback : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }

}

/*
 * Success callback that only forwards to RoarCallback's own success handling and adds no
 * behaviour.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class EmptyResultCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}

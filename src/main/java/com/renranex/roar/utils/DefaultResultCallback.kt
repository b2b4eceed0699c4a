/*
 * Callback for BaseResult requests that adds nothing to RoarCallback's own success handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class DefaultResultCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}

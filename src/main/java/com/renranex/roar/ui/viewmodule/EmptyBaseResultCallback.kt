/*
 * Callback for BaseResult requests that adds nothing beyond RoarCallback's own success handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class EmptyBaseResultCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}

/*
 * Turns a follow-status result into a boolean for the given function.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.FollowStatusResult
import unnamed.ParamFunction
import unnamed.RoarCallback

class FollowStatusCallback(private val callback: ParamFunction<Boolean, Unit>) : RoarCallback<FollowStatusResult>() {
    override fun onSuccess(result: FollowStatusResult?) {
        super.onSuccess(result)
        // FRIEND or FOLLOW gives true; a null result, a null status or any other value gives
        // false.
        when (result?.status) {
            "FRIEND", "FOLLOW" -> {
                callback.invoke(true)
            }
            else -> {
                callback.invoke(false)
            }
        }
    }
}

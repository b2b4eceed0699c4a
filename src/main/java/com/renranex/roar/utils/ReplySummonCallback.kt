/*
 * Request callback that runs the base success handling, then clears
 * OneKeyReplyManager.responses_id and logs; failures keep the base behaviour.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * 一键回复回调
 *
 */
class ReplySummonCallback : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        OneKeyReplyManager.responses_id = ""
        LogUtils.i("xxxx", "getReplySummon() ok")
    }
}

/*
 * After the base success handling runs, calls EscortVoiceManager.stopService.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class ServiceStopCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        EscortVoiceManager.stopService()
    }
}

/*
 * Passes the nobility shadow result to nobilityShadowResultLiveData on success; on failure this
 * class sets nothing.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.NobilityShadowResult
import unnamed.RoarCallback

/**
 * 贵族身份影子接口回调
 */
class NobilityShadowCallback(val msgNotifyVm: MsgNotifyVM) : RoarCallback<NobilityShadowResult>(){
	override fun onSuccess(result: NobilityShadowResult) {
		super.onSuccess(result)
		msgNotifyVm.nobilityShadowResultLiveData.value = result
	}
}

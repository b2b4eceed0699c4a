/*
 * Sets a successful room topics result on roomTopResult. Failures are left to RoarCallback's
 * default handling, so the LiveData keeps its previous value.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RoomTopicsResult
import unnamed.RoarCallback

class RoomTopicsCallback constructor(private val viewModel: RoomSettingViewModel)
    : RoarCallback<RoomTopicsResult>() {
    override fun onSuccess(res: RoomTopicsResult) {
        super.onSuccess(res)
        viewModel.roomTopResult.value  = res
    }
}

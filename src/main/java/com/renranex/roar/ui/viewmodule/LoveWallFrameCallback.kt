/*
 * On a successful frame request, stores the frames in allFrames first and only then sets
 * loadAllFrameSuccess true, so observers find the frames in place.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FrameListResult
import unnamed.ApiCallback

class LoveWallFrameCallback(private val loveWallModule: LoveWallViewModule) : ApiCallback<FrameListResult>() {
    override fun onSuccess(result: FrameListResult) {
        super.onSuccess(result)
        loveWallModule.allFrames = result.dataList
        loveWallModule.loadAllFrameSuccess.value = true
    }
}

/*
 * Fills in the sender and receiver frame image urls on each love wall entry by matching frame ids
 * against the view module's allFrames, then publishes the list to loveWallData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.LoveWallListResult
import unnamed.RoarCallback

class LoveWallListCallback(private val viewModule: LoveWallViewModule) : RoarCallback<LoveWallListResult>() {
    override fun onSuccess(result: LoveWallListResult) {
        super.onSuccess(result)
        // The lookup is skipped when either list is null or empty, so the url fields stay as the
        // result carried them.
        if (!result.dataList.isNullOrEmpty() && !viewModule.allFrames.isNullOrEmpty()) {
            // Resolve the frame urls of sender and receiver from the known frames
            for (data in result.dataList) {
                // If no frame has a matching id, firstOrNull gives null and the url is set to
                // null.
                data.send_user.frameUrl = viewModule.allFrames.firstOrNull { it.id == data.send_user.frame_id }?.pic_url
                data.send_user.svgaFrameUrl = viewModule.allFrames.firstOrNull { it.id == data.send_user.frame_id }?.svga_url
                data.receive_user.frameUrl = viewModule.allFrames.firstOrNull { it.id == data.receive_user.frame_id }?.pic_url
                data.receive_user.svgaFrameUrl = viewModule.allFrames.firstOrNull { it.id == data.receive_user.frame_id }?.svga_url
            }
        }
        (viewModule.loveWallData as androidx.lifecycle.MutableLiveData<List<com.renranex.roar.entity.LoveWallData>>).value = result.dataList
    }
}

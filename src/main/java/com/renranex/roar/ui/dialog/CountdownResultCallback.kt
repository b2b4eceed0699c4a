/*
 * Handles the start-PK request result: it tells the panel's listener which type was chosen, then
 * either retries, arms a 30-second timeout, or closes the panel.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CountdownResultCallback(private val host: StartPkClickListener) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        host.pkPanel.apply {
            listener?.onSelect(pkType)
            // Code 4316 retries with the inverse of inRoom; any other code keeps an in-room panel
            // open on a timer.
            if (result.code == 4316) {
                retryStart(!inRoom)
            } else {
                if (inRoom) {
                    timeoutSeconds = 30
                    setCanceledOnTouchOutside(false)
                    mHandler?.sendEmptyMessage(timeoutWhat)
                } else {
                    dismiss()
                }
            }
        }
    }
}

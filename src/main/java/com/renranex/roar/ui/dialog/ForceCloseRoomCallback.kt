package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

internal class ForceCloseRoomCallback(private val listener: ForceCloseRoomClickListener) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        // The force-close dialog closes only after the server accepts the request.
        listener.dialog.dismiss()
    }
}

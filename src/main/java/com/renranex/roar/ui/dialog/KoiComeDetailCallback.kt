package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.KoiDetailResult
import unnamed.RoarCallback

internal class KoiComeDetailCallback(private val runnable: GiftJinLiRunnable) : RoarCallback<KoiDetailResult>() {

    override fun onSuccess(result: KoiDetailResult) {
        super.onSuccess(result)
        // Only successful responses reach the runnable's target through setData.
        runnable.target.setData(result)
    }
}

/*
 * Stores a successful CpIDSResult through CpHelper.setAllSusedCPIds, handling it the same way
 * CpIdsSaveCallback does.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpIDSResult
import com.renranex.roar.utils.CpHelper

import unnamed.RoarCallback

class CpIdsSaveFallbackCallback : RoarCallback<CpIDSResult>() {

    override fun onSuccess(result: CpIDSResult) {
        super.onSuccess(result)
        CpHelper.setAllSusedCPIds(result)
    }
}

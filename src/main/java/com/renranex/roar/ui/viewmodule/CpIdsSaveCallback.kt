/*
 * Stores the CpIDSResult from a successful request through CpHelper.setAllSusedCPIds and does
 * nothing else with it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpIDSResult
import com.renranex.roar.utils.CpHelper

import unnamed.RoarCallback

class CpIdsSaveCallback : RoarCallback<CpIDSResult>() {

    override fun onSuccess(result: CpIDSResult) {
        super.onSuccess(result)
        CpHelper.setAllSusedCPIds(result)
    }
}

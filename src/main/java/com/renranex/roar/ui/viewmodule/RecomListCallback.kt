/*
 * Puts a successful recommendation list result into SameCityViewModule.recomListResult after the
 * base callback's own success handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SameCityListResult
import unnamed.RoarCallback

class RecomListCallback (private val viewModule:SameCityViewModule) : RoarCallback<SameCityListResult>() {

    override fun onSuccess(result: SameCityListResult) {
        super.onSuccess(result)
        viewModule.recomListResult.value=result
    }
}

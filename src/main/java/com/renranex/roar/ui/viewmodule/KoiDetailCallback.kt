/*
 * Publishes a successful koi detail response into KoiDetailVM.koiDetailResult after the base
 * success handling; failures get only the base handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.KoiDetailResult
import unnamed.RoarCallback

class KoiDetailCallback : RoarCallback<KoiDetailResult> {

    private val viewModel: KoiDetailVM

    constructor(viewModel: KoiDetailVM) {
        this.viewModel = viewModel
    }

    override fun onSuccess(result: KoiDetailResult) {
        super.onSuccess(result)
        viewModel.koiDetailResult.value = result
    }
}

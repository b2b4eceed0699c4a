/*
 * When the card request succeeds, marks the host's host as self-carded, then asks for the card
 * detail by that host's result id. The response goes to a CpCardDetailCallback that holds this
 * callback.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CpCardRequestCallback(internal val host: DoCardClickListener) : RoarCallback<BaseResult>() {
    override fun onSuccess(ret: BaseResult) {
        super.onSuccess(ret)
        host.host.selfCarded = true

        val cardId = host.host.result.id
        AppApiRepository.getCPCardDetail(cardId)
            .enqueue(CpCardDetailCallback(this))
    }
}

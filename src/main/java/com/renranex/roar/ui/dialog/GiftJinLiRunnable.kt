/*
 * Runnable that requests the koi-come details for the target dialog's gift id, passing itself to
 * the response callback.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.network.repository.RoomRepository

internal class GiftJinLiRunnable(internal val target: KoiComeDialog) : Runnable {
    override fun run() {
        RoomRepository.getGiftJinLiCome(target.giftId)
                .enqueue(KoiComeDetailCallback(this))
    }

}

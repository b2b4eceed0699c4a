package com.renranex.roar.utils

/**
 * Statistics event ids.
 */
object EventConstants {
    /** A gift was sent. */
    const val D_SendGifts = "D_SendGifts"
    const val d_SendGifts = D_SendGifts
}

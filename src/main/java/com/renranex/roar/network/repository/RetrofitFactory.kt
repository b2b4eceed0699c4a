package com.renranex.roar.network.repository

/**
 * The room (seat) requests under the name the seat list uses; they are those of [LiveRoomRepository].
 */
object RetrofitFactory {
    @JvmField
    val instance: LiveRoomRepository = LiveRoomRepository
}

package com.renranex.roar.network.repository

/**
 * The room (seat) requests; they are those of [LiveRoomRepository].
 */
object RetrofitFactory {
    @JvmField
    val instance: LiveRoomRepository = LiveRoomRepository
}

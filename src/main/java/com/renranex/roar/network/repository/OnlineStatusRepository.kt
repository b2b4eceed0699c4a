package com.renranex.roar.network.repository

/**
 * Whether a user is online and where; the request is the one of [RoomRepository].
 */
object OnlineStatusRepository {
    @JvmField
    val instance: RoomRepository = RoomRepository
}

package com.renranex.roar.network.repository

/**
 * Reached as ApiRepository.apiService by the voice engine; the requests are those of [LiveRoomRepository].
 */
object ApiRepository {
    @JvmField
    val apiService: LiveRoomRepository = LiveRoomRepository
}

package com.renranex.roar.network.repository

/**
 * Reached as MainRepository.netService by the home screens; the requests are those of [AppApiRepository].
 */
object MainRepository {
    @JvmField
    val netService: AppApiRepository = AppApiRepository
}

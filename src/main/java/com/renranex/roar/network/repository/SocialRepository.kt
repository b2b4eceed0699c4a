package com.renranex.roar.network.repository

/**
 * The follow / CP / greeting requests; they are those of
 * [AppApiRepository].
 */
object SocialRepository {
    @JvmField
    val instance: AppApiRepository = AppApiRepository
}

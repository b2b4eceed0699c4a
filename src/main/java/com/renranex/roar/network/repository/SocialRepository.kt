package com.renranex.roar.network.repository

/**
 * The follow / CP / greeting requests under the name the chat screen uses; they are those of
 * [AppApiRepository].
 */
object SocialRepository {
    @JvmField
    val instance: AppApiRepository = AppApiRepository
}

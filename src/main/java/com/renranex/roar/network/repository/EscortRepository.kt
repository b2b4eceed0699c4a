package com.renranex.roar.network.repository

import com.renranex.roar.entity.ChatUpResult
import retrofit2.Call

/**
 * The escort greeting request; it is the one of [UserServiceRepository].
 */
object EscortRepository {
    @JvmField
    val instance: UserServiceRepository = UserServiceRepository

    /** Reached as EscortRepository.Companion.getEscortAccost(...) by some Java callers. */
    object Companion {
        @JvmStatic
        fun getEscortAccost(accountId: Int, isHomeFittingsOnly: Boolean): Call<ChatUpResult> =
            UserServiceRepository.getEscortAccost(accountId, isHomeFittingsOnly)
    }
}

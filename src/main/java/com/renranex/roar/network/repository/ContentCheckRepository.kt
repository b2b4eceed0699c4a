package com.renranex.roar.network.repository

/**
 * The text content check; it is the one of [LoginRepository].
 */
object ContentCheckRepository {
    @JvmField
    val instance: LoginRepository = LoginRepository
}

package com.renranex.roar.network.repository

/**
 * The room black-list requests; they are those of [UserRepository].
 */
object BlackListRepository {
    @JvmField
    val instance: UserRepository = UserRepository
}

/*
 * Pairs a user id with a follow flag for that user.
 */
package com.renranex.roar.entity

data class FollowState(
    val userid: Int,
    val follow: Boolean
)

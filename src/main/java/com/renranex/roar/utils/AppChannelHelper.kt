package com.renranex.roar.utils

/** The install channel, as [NetworkUtils2] reads it. */
object AppChannelHelper {
    @JvmStatic
    fun getChannel(): String = NetworkUtils2.channel
}

package com.renranex.roar.utils

/** Channel checks, as [NetworkUtils2] answers them. */
object ChannelUtil {
    @JvmStatic
    fun isEmulatorChannel(): Boolean = NetworkUtils2.isEmulatorChannel()
}

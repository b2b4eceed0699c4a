package com.renranex.roar.utils

/** The install channel, as [AppEnvironmentUtils] reads it. */
object AppChannelHelper {
    @JvmStatic
    fun getChannel(): String = AppEnvironmentUtils.channel
}

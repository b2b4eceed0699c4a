package com.renranex.roar.utils

/** Channel checks, as [AppEnvironmentUtils] answers them. */
object ChannelUtil {
    @JvmStatic
    fun isEmulatorChannel(): Boolean = AppEnvironmentUtils.isEmulatorChannel()
}

package com.renranex.roar.utils

/** The app's version, as [AppEnvironmentUtils] reads it. */
object AppInfoUtils {
    fun getAppVersion(): String = AppEnvironmentUtils.getAppVersion()
}

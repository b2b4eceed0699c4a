package com.renranex.roar.utils

/** The app's version, as [NetworkUtils2] reads it. */
object AppInfoUtils {
    fun getAppVersion(): String = NetworkUtils2.getAppVersion()
}

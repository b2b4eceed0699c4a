package com.renranex.roar.utils

/** The app's version, as [NetworkUtils2] reads it. */
object AppInfoHolder {
    fun getProcessAppVersion(): String = NetworkUtils2.getProcessAppVersion()
}

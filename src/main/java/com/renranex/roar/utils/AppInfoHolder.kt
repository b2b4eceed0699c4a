package com.renranex.roar.utils

/** The app's version, as [AppEnvironmentUtils] reads it. */
object AppInfoHolder {
    fun getProcessAppVersion(): String = AppEnvironmentUtils.getProcessAppVersion()
}

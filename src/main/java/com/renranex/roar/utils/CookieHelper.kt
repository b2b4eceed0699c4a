package com.renranex.roar.utils

import android.app.Activity
import android.webkit.CookieManager

/**
 * Web cookies of the app's pages.
 */
object CookieHelper {

    /** Drops every web cookie (the signed-in session of the web pages ends with it). */
    @JvmStatic
    fun removeCookie(activity: Activity?) {
        try {
            val manager = CookieManager.getInstance()
            manager.removeAllCookies(null)
            manager.flush()
        } catch (e: Exception) {
            LogUtils.e("CookieHelper", "removeCookie: " + e.message)
        }
    }
}

/*
 * A null context counts as disabled; otherwise NotificationManagerCompat reports whether the app's
 * notifications are on.
 */
package com.renranex.roar.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may show notifications.
 */
object NotificationUtils {
    @JvmStatic
    fun isNotifyEnabled(context: Context?): Boolean =
        context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()
}

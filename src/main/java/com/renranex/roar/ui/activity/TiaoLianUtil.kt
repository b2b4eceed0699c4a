package com.renranex.roar.ui.activity

import android.app.NotificationManager
import android.content.Context
import com.renranex.roar.ui.base.application.RoarBaseApplication

/**
 * Removes the app's shown notifications of one kind, e.g. the activity notices when the user
 * logs out.
 */
class TiaoLianUtil private constructor() {

    /**
     * Cancels the notification shown under [notifyId]; [messageType] names the message class it
     * was made from.
     */
    fun clearAll(notifyId: Int, messageType: Class<*>) {
        val context = RoarBaseApplication.getApplication() ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.cancel(messageType.name, notifyId)
        manager.cancel(notifyId)
    }

    companion object {
        private val INSTANCE = TiaoLianUtil()

        @JvmStatic
        fun getInstance(): TiaoLianUtil = INSTANCE
    }
}

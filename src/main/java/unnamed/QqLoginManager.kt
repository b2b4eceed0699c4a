/*
 * Singleton that starts QQ login, creating the Tencent instance on first use and reusing it
 * afterwards; each launch wraps the callbacks in a new QqLoginListener.
 */
package unnamed

import android.app.Activity
import com.tencent.tauth.Tencent
import com.renranex.roar.ui.base.application.RoarBaseApplication

/**
 * Class: [QqLoginManager] QQ登录.
 * <p>
 */
object QqLoginManager {
    var tencent:Tencent? = null

    fun launchQQLogin(activity: Activity, callback: LoginCallback,cancelCallback: CancelCallback?) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", RoarBaseApplication.getApplication())
        }
        // Requests the "all" scope from the SDK.
        tencent?.login(activity, "all", QqLoginListener(callback,cancelCallback))
    }

    interface LoginCallback {
        fun register(appId:String, token: String)
    }

    interface CancelCallback {
        fun onCancel()
    }
}

package com.renranex.roar.ui.activity

import android.content.Intent
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.UserHelper

/**
 * Stand-in for the subscription service (a paid service that can't be had here): it always
 * answers that the user is not subscribed. The session as the screens ask it: whether the user
 * is logged in, and whether the user subscribes to the paid service.
 */
object BaseSdk {

    fun getContext(): BaseSdk = this

    fun LoginLogic(): Login = Login

    fun BaseObjectFactory(): ObjectFactory = ObjectFactory

    object Login {
        /** A cached user and access token, as the app counts a login. */
        val isLogined: Boolean get() = UserHelper.isLogined

        /** Opens the login screen. */
        fun goLogin() {
            val intent = Intent(RoarBaseApplication.getApplication(), RegisterNewActivity::class.java)
            intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RoarBaseApplication.getApplication().startActivity(intent)
        }
    }

    object ObjectFactory {
        /** The user info the app holds carries no subscription, so the user is not subscribed. */
        fun isSubscribeService(): Boolean = false
    }
}

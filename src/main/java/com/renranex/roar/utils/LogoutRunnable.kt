/*
 * Logs the user out, then opens RegisterNewActivity, marked as not launched from startup and
 * carrying the dialog tip text, and finishes the current screen. The activity lives in a
 * `Ref.ObjectRef<Any>` and is cast on each use, so a non-Activity element throws.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.content.Intent
import com.renranex.roar.ui.activity.RegisterNewActivity
import kotlin.jvm.internal.Ref

internal class LogoutRunnable constructor(
    private val activityRef: Ref.ObjectRef<Any>,
    private val dialogTip: String
) : Runnable {

    override fun run() {
        UserHelper.logout(true)

        val intent = Intent(activityRef.element as Activity, RegisterNewActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
        intent.putExtra(RegisterNewActivity.INTENT_SHOW_DLG_TIPS, dialogTip)
        (activityRef.element as Activity).startActivity(intent)

        (activityRef.element as Activity).finish()
    }
}

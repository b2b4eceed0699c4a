/*
 * Opens the ID verification screen from the given activity and tells it whether the tracked
 * current activity is the main screen.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.VerifyIDWithNoActivity
import com.renranex.roar.ui.main.MainActivity
import unnamed.ActivityTracker

internal class VerifyIdClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intentActivity = Intent(activity, VerifyIDWithNoActivity::class.java)
        // This checks the tracker rather than the stored activity, so the flag can differ when the
        // two are not the same.
        if (ActivityTracker.instance().currentActivity is MainActivity) {
            intentActivity.putExtra(
                    VerifyIDWithNoActivity.INTENT_FROM_MAIN, true)
        } else {
            intentActivity.putExtra(
                    VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        }
        activity.startActivity(intentActivity)
    }
}

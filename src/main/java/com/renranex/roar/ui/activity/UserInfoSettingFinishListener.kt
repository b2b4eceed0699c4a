/*
 * Closes the user info setting activity when the attached view is clicked, after the analytics
 * agent records the click.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class UserInfoSettingFinishListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}

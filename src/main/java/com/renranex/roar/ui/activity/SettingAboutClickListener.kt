/*
 * Opens AboutActivity when the about entry in settings is tapped, using the activity's class-based
 * startActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SettingAboutClickListener constructor(private val activity: SettingActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        activity.startActivity(AboutActivity::class.java)
    }

}

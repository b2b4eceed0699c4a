/*
 * Reports the click to the analytics agent, then starts MyIntimacyActivity from the test activity
 * with a plain intent that carries no extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OpenIntimacyClickListener(private val activity: TestActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, MyIntimacyActivity::class.java)
        activity.startActivity(intent)
    }
}

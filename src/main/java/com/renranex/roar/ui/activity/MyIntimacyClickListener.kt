/*
 * Click handler on the personal page that reports the click to the GrowingIO agent and opens the
 * intimacy description screen, leaving the current activity running.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class MyIntimacyClickListener(private val activity: MyActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(activity, MyIntimacyDescActivity::class.java))
    }
}

/*
 * Click handler for TestActivity that reports the click to VdsAgent, then starts
 * SummonMsgListActivity with a plain explicit intent carrying no extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class OpenSummonMsgListListener(private val activity: TestActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, SummonMsgListActivity::class.java)
        activity.startActivity(intent)
    }
}

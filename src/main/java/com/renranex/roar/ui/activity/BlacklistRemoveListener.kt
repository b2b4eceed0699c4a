/*
 * Click handler that reports the click to the analytics agent, then asks the blacklist screen to
 * remove the user id captured at construction.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class BlacklistRemoveListener(private val activity: BlackListManagerActivity, private val userId: String):View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this,v)
        activity.removeFromBlacklist(userId);
    }

}

/*
 * Closes RedPackageGetDetailActivity on click by calling finish, after the click is reported to
 * VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class RedPackageDetailCloseListener(private val redPackageGetDetailActivity: RedPackageGetDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        redPackageGetDetailActivity.finish()
    }

}

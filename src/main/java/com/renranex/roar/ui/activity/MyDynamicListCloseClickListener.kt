/*
 * Close button of MyDynamicListActivity: each click is reported to VdsAgent and then finishes the
 * activity, and the clicked view is otherwise unused.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class MyDynamicListCloseClickListener(private val activity: MyDynamicListActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        // The click is reported before the activity finishes.
        VdsAgent.onClick(this, v)
        activity.finish()
    }

}

package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes MoreRoomListActivity. The click is reported to GrowingIO before finishing.
 */
class MoreRoomListFinishClickListener(private val activity: MoreRoomListActivity):View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        activity.finish()
    }

}

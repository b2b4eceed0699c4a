/*
 * Passes a click on to SummonMsgListActivity.showSecConfigure without any checks of its own.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class SecConfigureClickListener(private val activity: SummonMsgListActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSecConfigure()
    }
}

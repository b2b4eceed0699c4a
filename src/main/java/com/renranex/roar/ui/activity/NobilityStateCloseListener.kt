/*
 * Click handler that closes NobilityOnlineStateSettingActivity by calling finish on it.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class NobilityStateCloseListener(private val activity: NobilityOnlineStateSettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

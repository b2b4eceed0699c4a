/*
 * Click listener that opens NobilityOnlineStateSettingActivity, using the given TestActivity as
 * both the Intent context and the starter.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class NobilityOnlineStateClickListener(private val activity: TestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, NobilityOnlineStateSettingActivity::class.java)
        activity.startActivity(intent)
    }
}

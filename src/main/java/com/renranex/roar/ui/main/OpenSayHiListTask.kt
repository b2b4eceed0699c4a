/*
 * Runnable that opens the list of users who said hi, then moves the main bottom tab bar to the tab
 * at index 3.
 */
package com.renranex.roar.ui.main

import android.content.Intent
import com.flyco.tablayout.CommonTabLayout
import com.renranex.roar.R
import com.renranex.roar.ui.activity.MeetingRecvSayHiUserListActivity

internal class OpenSayHiListTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, MeetingRecvSayHiUserListActivity::class.java))
        activity.findViewById<CommonTabLayout>(R.id.mCommonBottomTab).setCurrentTab(3)
    }
}

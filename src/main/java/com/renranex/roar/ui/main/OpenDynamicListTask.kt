/*
 * Runnable that starts the dynamic info list activity from the main activity.
 */
package com.renranex.roar.ui.main

import android.content.Intent
import com.renranex.roar.ui.activity.DynamicInfoListActivity

internal class OpenDynamicListTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, DynamicInfoListActivity::class.java))
    }
}

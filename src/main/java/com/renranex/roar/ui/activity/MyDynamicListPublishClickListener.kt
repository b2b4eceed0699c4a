package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

/**
 * Opens the publish screen and leaves the dynamic list underneath in the back stack.
 */
class MyDynamicListPublishClickListener(private val activity: MyDynamicListActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PublishDynamicActivity::class.java))
    }
}

/*
 * After a successful load, updates the title. With a total of 5 it shows the base title followed
 * by " · 5". With a total of 0 or less it shows the base title alone. A false result leaves the
 * title unchanged.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R

class MyAttentionTitleObserver(private val activity: MyAttentionDetailsActivity) : Observer<Boolean> {

    override fun onChanged(success: Boolean) {
        if (success) {

            if (activity.viewModel.total > 0) {
                activity.findViewById<TextView>(R.id.activityTitle)!!.text =
                        "我的关注 · ${activity.viewModel.total}"
            } else {
                activity.findViewById<TextView>(R.id.activityTitle)!!.text =
                        "我的关注"
            }
        }
    }


}

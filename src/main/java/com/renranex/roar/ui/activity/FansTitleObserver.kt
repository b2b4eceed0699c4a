/*
 * Puts the fan total in the title when a load reports true; a total of zero or less shows the
 * plain "我的粉丝" ("my fans"), and false or null leaves the title unchanged.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R

internal class FansTitleObserver(private val activity: MyFansDetailsActivity) :
    Observer<Boolean> {

    override fun onChanged(isLoadMore: Boolean?) {
        if (isLoadMore == true) {
            if (activity.viewModel.total > 0) activity.findViewById<TextView>(R.id.activityTitle).text =
                "我的粉丝 · ${activity.viewModel.total}"
            else activity.findViewById<TextView>(R.id.activityTitle).text =
                "我的粉丝"
        }
    }
}

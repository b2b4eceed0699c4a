/*
 * Refreshes the remark name views in UserInfoSettingActivity whenever true is observed.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class RemarkStatusObserver(private val activity:UserInfoSettingActivity):Observer<Boolean>{
    override fun onChanged(t: Boolean) {
        if(t) {
            // Setting the flag back to false first means this update runs once for each true
            // posted.
            activity.viewModel?.remarkStatus?.value = false
            // With a remark name, both name views show it and mMyName is made visible; otherwise
            // both are cleared and mMyName is hidden, while mMyName3 keeps its visibility.
            if (!TextUtils.isEmpty(UserHelper.getRemarkName(activity.iUserid))) {
                activity.findViewById<TextView>(R.id.mMyName).text = (UserHelper.getRemarkName(activity.iUserid))
                activity.findViewById<TextView>(R.id.mMyName3).text = (UserHelper.getRemarkName(activity.iUserid))
                activity.findViewById<TextView>(R.id.mMyName).visibility = View.VISIBLE
            } else {
                activity.findViewById<TextView>(R.id.mMyName).text = ("")
                activity.findViewById<TextView>(R.id.mMyName3).text = ("")
                activity.findViewById<TextView>(R.id.mMyName).visibility = View.GONE
            }
        }
    }
}

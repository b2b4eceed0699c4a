/*
 * Formats the online-user count with StringUtils2.formatNumber and writes it, followed by a fixed
 * suffix, into the onelineUsers text. Nothing is shown if that view is absent.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2

class OnlineUsersObserver(private val activity: RegisterNewActivity) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        val numberStr = StringUtils2.formatNumber(t!!)
        activity.findViewById<TextView?>(R.id.onelineUsers)?.text = "$numberStr 人正在交友"
    }
}

/*
 * Shows the observed admin count in totalStatus as "共 N 位管理员" ("N admins in total"); a null count
 * is concatenated as the text null.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R

internal class FamilyAdminCountObserver(private val activity: FamilyGroupAdminActivity) :
    Observer<Int> {

    override fun onChanged(count: Int?) {
        activity.findViewById<TextView>(R.id.totalStatus).text = "共 " + count + " 位管理员"
    }
}

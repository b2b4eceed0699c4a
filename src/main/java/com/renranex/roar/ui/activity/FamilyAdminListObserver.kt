/*
 * Mirrors each non-null admin list from LiveData into the activity's userList and refreshes the
 * adapter; a null update leaves the list as it was.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.SimpleUserResult

internal class FamilyAdminListObserver<T>(private val activity: FamilyGroupAdminActivity) : Observer<List<SimpleUserResult>> {
    override fun onChanged(data: List<SimpleUserResult>?) {
        if (data != null) {
            // Clearing before adding replaces the old entries instead of appending duplicates.
            activity.userList.clear()
            activity.userList.addAll(data)
            activity.mAdater.setNewData(activity.userList)
            activity.mAdater.notifyDataSetChanged()
        }
    }
}

/*
 * Sets permsType to permsRecord before requesting recordPerms, so the pending request type is
 * already set when the request starts.
 */
package com.renranex.roar.ui.activity

import android.view.View

class PermissionClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.permsType = activity.permsRecord
        activity.requestPermission(activity.recordPerms)
    }

}

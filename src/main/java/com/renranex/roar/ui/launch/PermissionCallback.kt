/*
 * Continues the launch after the permission request no matter what the user chose. Both the denied
 * and granted outcomes call goNext with true, and the permission lists are never inspected.
 */
package com.renranex.roar.ui.launch

import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限回调
 */
class PermissionCallback(private val activity: EntryActivity) : PermissionUtils.FullCallback {
    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        //权限拒绝
        activity.goNext(true)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        //权限允许
        activity.goNext(true)
    }
}

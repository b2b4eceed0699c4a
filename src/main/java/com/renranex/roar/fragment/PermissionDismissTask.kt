/*
 * When run, checks whether the fragment's activity holds the first entry of
 * CusPermissionFragment.permissions, reports that to the shared permissionCallback if one is set,
 * then removes the fragment, allowing state loss.
 */
package com.renranex.roar.fragment

import com.lzf.easyfloat.interfaces.OnPermissionResult
import pub.devrel.easypermissions.EasyPermissions

internal class PermissionDismissTask(private val fragment: CusPermissionFragment) : Runnable {
    override fun run() {
        val activity = fragment.activity
        if (activity != null) {

            // An empty list returns before the callback is reached, leaving the fragment attached.
            if(CusPermissionFragment.permissions.size == 0){
                return
            }
            val hasPermission = EasyPermissions.hasPermissions(activity, CusPermissionFragment.permissions[0])
            val result: OnPermissionResult? = CusPermissionFragment.permissionCallback
            result?.permissionResult(hasPermission)
            fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

}

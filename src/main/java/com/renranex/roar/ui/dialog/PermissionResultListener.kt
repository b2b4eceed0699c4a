/*
 * EasyFloat permission callback: a granted result calls onPermissionSuccess on the
 * CommonWordsDialog, while a refusal does nothing.
 */
package com.renranex.roar.ui.dialog

import com.lzf.easyfloat.interfaces.OnPermissionResult

class PermissionResultListener internal constructor(private val callback: CommonWordsDialog, private val permissions: Array<String>) : OnPermissionResult{
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {  //用户权限成功
            callback.onPermissionSuccess()
        }
    }
}

// Stand-in for EasyFloat 1.x: the answer to an overlay-permission request.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}

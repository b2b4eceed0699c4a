/*
 * Click handler that asks the fragment to request its own permissions list.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

/**
 * 请求权限
 */
class RequestPermissionClickListener(private val fragment: LiveHandSucFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestPermission(fragment.permissions)
    }

}

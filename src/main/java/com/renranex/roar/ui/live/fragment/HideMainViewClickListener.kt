/*
 * Click handler that calls toogleMainView(false) on the given LiveHandSucFragment.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

/**
 * 隐藏主视图
 */
class HideMainViewClickListener(private val fragment: LiveHandSucFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.toogleMainView(false)
    }

}

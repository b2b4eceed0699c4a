package com.renranex.roar.ui.activity

import android.view.View

/**
 * A single shared instance that ignores every click.
 */
object WithDrawTypeNoOpClickListener : View.OnClickListener {
    /**
     * 什么都不做的点击监听
     */
    override fun onClick(v: View?) {
    }
}

/*
 * Finishes the red-package logs activity whenever the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

/**
 * <p>关闭按钮监听器</p>
 */
class RedPackageGetLogsCloseClickListener(private val activity: RedPackageGetLogsActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}

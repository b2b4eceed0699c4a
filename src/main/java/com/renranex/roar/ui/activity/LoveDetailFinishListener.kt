/*
 * Closes the detail activity whenever the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class LoveDetailFinishListener(private val activity: LoveDeatilActivity) :View.OnClickListener {
    /**
     * 结束明细页面
     */
    override fun onClick(v: View?) {
        activity.finish()
    }
}

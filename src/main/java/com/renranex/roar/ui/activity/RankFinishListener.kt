/*
 * Closes the ranking screen whenever the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

/**
 * 关闭排行榜页面监听
 */
class RankFinishListener(private val activity: RankActivity) :View.OnClickListener {
    /**
     * 接受点击
     */
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/*
 * Opens the task center page on click. BannerActivity receives the title 任务中心 and
 * UrlConfig.noviceTaskDetailUrl as click_url.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.renranex.roar.config.UrlConfig

/**
 * 新人福利任务中心点击
 */
class TaskCenterClickListener internal constructor (private val activity: MyActivity?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(activity, BannerActivity::class.java)
        intent.putExtra("title", "任务中心")
        intent.putExtra("click_url", UrlConfig.noviceTaskDetailUrl)
        activity?.startActivity(intent)
    }
}

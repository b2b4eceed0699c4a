/*
 * Builds a fixed gem-award package notice (100 of type GEM, with preset name and text) on each
 * click. It then publishes the notice through ObserverCenter under ISSUE_KEY_AWARD_PACKAGE_NOTICE,
 * so any observer registered for that key receives it.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message

//发送一条宝石红包奖励测试通知的监听器
object AwardGemNoticeClickListener : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val notice = Message.AwardGemPackageNotice()
        val data = Message.AwardGemPackageNotice.Data()
        //红包说明	award_use_desc
        data.award_cnt = 100
        data.package_name = "搭讪红包奖励"
        data.award_use_desc = "已存入账户，可用于搭讪或次元商商商商城消费"
        data.award_name = "次元宝石"
        data.award_type = "GEM"
        data.event_name = "收藏喜欢喜欢喜欢喜欢的房间"
        // Data and action are filled in before the publish call, so observers get the notice
        // complete.
        notice.setmData(data)
        notice.action = "award_gem_package.notice"
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_AWARD_PACKAGE_NOTICE, notice)

    }
}

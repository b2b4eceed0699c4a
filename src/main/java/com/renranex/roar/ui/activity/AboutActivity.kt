/*
 * Shows the about screen. It wires back, agreement, privacy and long-press handlers to views in
 * the layout and fills in the version label. While the screen is open it also shows a CP request
 * banner. It subscribes to ObserverCenter in initData and unsubscribes in onDestroy, so a
 * notification can only arrive between those two calls.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.SettingViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.VersionNameUtils
import com.draridex.hwpeiyuyin.R as LayoutR
import unnamed.ActivityFlag

@ActivityFlag(false)
class AboutActivity : KotlinBaseViewModelActivity<SettingViewModule>() , DataObserver {
    /**
     * Only ISSUE_KEY_CP_REQUEST_NOTIFY is acted on. An arg that is not a Message.UserCPRequest
     * reaches showCPRequestTop as null.
     */
    override fun onDataChanged(key: IssueKey?, arg: Any?) {
        when(key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(arg as? Message.UserCPRequest, this)
            }

            else -> {}
        }
    }


    override fun getLayoutId(): Int =  LayoutR.layout.about_layout

    override fun providerVMClass(): Class<SettingViewModule>? = SettingViewModule::class.java

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

    }

    override fun initView() {
        // Every lookup here uses !!, so the layout must contain each of these ids or initView
        // throws.
        findViewById<ImageView>(R.id.mBackBtn)!!.setOnClickListener(AboutFinishListener(this))
        findViewById<TextView>(R.id.versionNum)!!.setOnLongClickListener(VersionInfoLongClickListener)
        findViewById<RelativeLayout>(R.id.userProtocalV)!!.setOnClickListener(AboutAgreementClickListener(this))
        findViewById<RelativeLayout>(R.id.freeResposibilityV)!!.setOnClickListener(AboutPrivacyClickListener(this))
        findViewById<TextView>(R.id.testActivityBtn)!!.setOnLongClickListener(AboutLongClickListener(this))
        // versionNum gets its long-click handler above and its text here. A version name of 1.2.0
        // is shown as V1.2.0.
        findViewById<TextView>(R.id.versionNum)!!.let { it.text = "V${VersionNameUtils.getVersionName(this)}"}
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}

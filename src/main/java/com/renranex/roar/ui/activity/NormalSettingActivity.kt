/*
 * Settings screen with notify and chat-up switches, backed by MsgNotifyVM. initView first requests
 * the user info, which NotifySwitchUpdater receives, and then attaches the back and switch click
 * listeners. initData observes the view model's doSuccess through NotifySwitchObserver.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.Switch
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MsgNotifyVM
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

@ActivityFlag(false)
class NormalSettingActivity : KotlinBaseViewModelActivity<MsgNotifyVM>() {
    override fun providerVMClass(): Class<MsgNotifyVM>? = MsgNotifyVM::class.java
    override fun getLayoutId(): Int = R.layout.activity_normal_setting
    override fun initView() {
        getState()
        findViewById<ImageView>(R.id.mBackBtn)?.setOnClickListener(NormalSettingFinishListener(this))
        findViewById<Switch>(R.id.slideSwitchV)?.setOnClickListener(SlideSwitchClickListener(this))
        findViewById<Switch>(R.id.slideSwitchChatUp)?.setOnClickListener(ChatPayGemSwitchListener(this))
    }


    override fun initData() {
        viewModel.doSuccess.observe(this, NotifySwitchObserver<Any>(this))
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Can be called again to re-request the user info; each call hands the result to a new
     * NotifySwitchUpdater.
     */
    fun getState() {
        UserHelper.requestUserInfo(
            NotifySwitchUpdater(this)
        )
    }
}

/*
 * Escort setting screen: initView wires the back button, the escort switch and the
 * customer-service layout to listener classes, then calls getState, which requests the user info
 * with an EscortSwitchSyncCallback bound to this activity. initData observes the view model's
 * doSuccess with EscortSettingObserver, and getIntent builds the launching Intent.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.EscortSettingViewModule
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_escort_setting.*

class EscortSettingActivity : KotlinBaseViewModelActivity<EscortSettingViewModule>() {
    override fun getLayoutId() = R.layout.activity_escort_setting

    override fun providerVMClass() = EscortSettingViewModule::class.java

    // Public, so the switch state can be refreshed from the server again beyond the call in
    // initView.
    fun getState() {
        UserHelper.requestUserInfo(EscortSwitchSyncCallback(this))
    }

    override fun initData() {
        viewModel.doSuccess.observe(this, EscortSettingObserver(this))
    }

    override fun initView() {
        mBackBtn?.setOnClickListener (EscortSettingClickListener(this))
        getState()
        escortSwitchV?.setOnClickListener(EscortSwitchClickListener(this))
        cusLayout?.setOnClickListener(ChatOpenClickListener(this))
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, EscortSettingActivity::class.java)
    }
}

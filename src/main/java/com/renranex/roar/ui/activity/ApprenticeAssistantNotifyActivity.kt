/*
 * Shows the mentor and apprentice reminder screen. It wires the back button and three switch views
 * to listener classes, requests user info to read the current switch state, and observes the view
 * model's doSuccess. While the activity is alive, it is registered with ObserverCenter for CP
 * request events and shows each one as a top banner. initView registers it and onDestroy removes
 * it.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.ApprenticeAssistantNotifyVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.apprentice_assistant_notify.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class ApprenticeAssistantNotifyActivity : KotlinBaseViewModelActivity<ApprenticeAssistantNotifyVM>(), DataObserver {

    override fun providerVMClass(): Class<ApprenticeAssistantNotifyVM>? {
        return ApprenticeAssistantNotifyVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.apprentice_assistant_notify
    }

    override fun initData() {
        // Because observe is bound to this activity's lifecycle, LiveData only delivers updates
        // while the activity is active and drops the observer when it is destroyed.
        viewModel.doSuccess.observe(this, ApprenticeNotifyChangeObserver(this))
    }

    override fun initView() {
        //添加到观察者中心中
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        //获取当前师徒的全局提醒开关状态
        getState()
        mBackBtn.setOnClickListener(ApprenticeNotifyCloseListener(this))
        openRoomSwitchV.setOnClickListener(OpenRoomSwitchClickListener(this))
        openSummonSwitchV.setOnClickListener(OpenSummonSwitchClickListener(this))
        openDynamicInterSwitchV.setOnClickListener(ApprenticeNotifyClickListener(this))

    }

    /**
     * The state is reached only through the user info request. ApprenticeUserInfoCallback receives
     * the result and holds this activity.
     */
    internal fun getState() {
        UserHelper.requestUserInfo(ApprenticeUserInfoCallback(this))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the registration made in initView, so CP request events stop reaching this
        // destroyed activity.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        //接收CP的消息
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                // as? gives null when data is not a UserCPRequest, and that null is passed on to
                // showCPRequestTop as is.
                val cpMsg = data as? Message.UserCPRequest
                CpHelper.showCPRequestTop(cpMsg, this)
            }
            else -> {}
        }
    }
}

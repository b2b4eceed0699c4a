/*
 * Notification settings screen with three switches: room, summon and dynamic interaction. initView
 * registers for CP request notices, calls getState so the switches are set from a fresh fetch of
 * the user info, and wires the back button and each switch to its own listener. initData observes
 * MsgNotifyVM.doSuccess. The CP registration is removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.Switch
import com.renranex.roar.R
import unnamed.ActivityFlag

@ActivityFlag(false)
public class MsgNotifyActivity : com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity<com.renranex.roar.ui.viewmodule.MsgNotifyVM>(), com.renranex.roar.control.observer.DataObserver {

    /**
     * Reads the user's info again; UserSwitchesSyncListener copies the notify switches into the UI.
     */
    public fun getState() {
        com.renranex.roar.utils.UserHelper.requestUserInfo(UserSwitchesSyncListener(this))
    }

    override fun initView() {
        // The registration here happens in initView, and onDestroy removes it.
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,
                this)
        getState()
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(MsgNotifyCloseClickListener(this))
        // Each switch sends its new state, read after the click has toggled it.
        findViewById<Switch>(R.id.openRoomSwitchV).setOnClickListener(MsgNotifyRoomSwitchListener(this))
        findViewById<Switch>(R.id.openSummonSwitchV).setOnClickListener(SummonSwitchClickListener(this))
        findViewById<Switch>(R.id.openDynamicInterSwitchV).setOnClickListener(DynamicInteractSwitchListener(this))
    }

    override fun onDataChanged(key: com.renranex.roar.control.observer.IssueKey?, o: Any?) {
        when (key) {
            com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                // A payload that is not a UserCPRequest reaches showCPRequestTop as null through
                // the as? cast.
                com.renranex.roar.utils.CpHelper.showCPRequestTop(o as? com.renranex.roar.entity.Message.UserCPRequest, this)
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.msg_notify
    }

    override fun initData() {
        // After an update the switches are fetched again, so they show the state the server holds.
        viewModel.doSuccess.observe(this, MsgNotifySwitchObserver<Any>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        com.renranex.roar.control.observer.ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<com.renranex.roar.ui.viewmodule.MsgNotifyVM>? = com.renranex.roar.ui.viewmodule.MsgNotifyVM::class.java
}

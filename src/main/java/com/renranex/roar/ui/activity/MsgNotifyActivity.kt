package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.Switch
import com.renranex.roar.R
import org.json.JSONObject
import unnamed.ActivityFlag

@ActivityFlag(false)
public class MsgNotifyActivity : com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity<com.renranex.roar.ui.viewmodule.MsgNotifyVM>(), com.renranex.roar.control.observer.DataObserver {

    /**
     * Reads the user's switches and copies them into the UI. The server value 1 means on; any
     * other value shows as off.
     */
    public fun getState() {
        com.renranex.roar.utils.UserHelper.requestUserInfo(object : com.renranex.roar.utils.UserHelper.RequestUserInfoCallback {
            override fun requestSuccess(obj: Any?) {
                var createObj = obj as? com.renranex.roar.entity.UserSwitches
                createObj?.data?.userSwitches?.let {
                    var state = it.newRoomNotice == 1
                    (findViewById<Switch>(R.id.openRoomSwitchV)).isChecked = state
                    (findViewById<Switch>(R.id.openSummonSwitchV)).isChecked = it.allowOtherCall == 1
                    var boolean = it.forwardNotice == 1
                    findViewById<Switch>(R.id.openDynamicInterSwitchV).isSelected = boolean
                }
            }

            override fun requestFailure(obj: Any?) {
                var createObj = obj as? com.renranex.roar.entity.UserSwitches
                var errmsg = createObj?.errmsg
                // A toast is shown only for a non-empty server message; otherwise the failure is
                // silent.
                if(!errmsg.isNullOrEmpty()){
                    errmsg?.let { com.renranex.roar.utils.ToastUtils.showToast(it) }
                }
            }

        })
    }

    override fun initView() {
        // Registered here and removed in onDestroy, so CP requests show only while this screen
        // exists.
        com.renranex.roar.control.observer.ObserverCenter.getInstance().addObserver(com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,
                this)
        getState()

        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener {
            finish()
        }
        // isChecked is read after the click has toggled it, so the new state is sent: 1 for on, 0
        // for off, under the server field name.
        findViewById<Switch>(R.id.openRoomSwitchV).setOnClickListener {
            var checked = findViewById<Switch>(R.id.openRoomSwitchV).isChecked
            var obj = JSONObject()
            obj.put(BaseApi.Param.FIELD, "new_room_notice")
            obj.put(BaseApi.Param.VALUE, if (checked) 1 else 0)
            viewModel.doUserSwitches(obj)
        }
        findViewById<Switch>(R.id.openSummonSwitchV).setOnClickListener {
            var checked = findViewById<Switch>(R.id.openSummonSwitchV).isChecked
            var obj = JSONObject()
            obj.put(BaseApi.Param.FIELD, "allow_other_call")
            obj.put(BaseApi.Param.VALUE, if (checked) 1 else 0)
            viewModel.doUserSwitches(obj)
        }

        findViewById<Switch>(R.id.openDynamicInterSwitchV).setOnClickListener {
            var checked = findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked
            var obj = JSONObject()
            obj.put(BaseApi.Param.FIELD, "forward_notice")
            obj.put(BaseApi.Param.VALUE, if (checked) 1 else 0)
            viewModel.doUserSwitches(obj)
        }

    }

    override fun onDataChanged(key: com.renranex.roar.control.observer.IssueKey?, o: Any?) {
        when (key) {
            com.renranex.roar.control.observer.IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                com.renranex.roar.utils.CpHelper.showCPRequestTop(o as? com.renranex.roar.entity.Message.UserCPRequest, this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.msg_notify
    }

    override fun initData() {
        viewModel.doSuccess.observe(this, androidx.lifecycle.Observer { t ->
            var doSuccess = t?.isDoSuccess
            if (doSuccess!!) {
                var message = t?.message
                // After a successful update the switches are fetched again, so they show the state
                // the server holds rather than the local toggle.
                getState()
                message?.let {
                    com.renranex.roar.utils.ToastUtils.showToast(message)
                }
            } else {
                var message = t?.message
                message?.let {
                    com.renranex.roar.utils.ToastUtils.showToast(message)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        com.renranex.roar.control.observer.ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<com.renranex.roar.ui.viewmodule.MsgNotifyVM>? = com.renranex.roar.ui.viewmodule.MsgNotifyVM::class.java
}

package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * Sends the "pay chats with gems first" setting to the view model.
 */
class ChatPayGemSwitchListener(private val activity: NormalSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The Switch has already toggled, so isChecked is the new state.
        activity.viewModel.notfSwitch("CHAT_PAY_GEM_FIRST", activity.findViewById<Switch>(R.id.slideSwitchChatUp).isChecked)
    }
}

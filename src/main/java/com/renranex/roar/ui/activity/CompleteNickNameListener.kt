/*
 * Links the next-step widget on the nickname screen to its activity. An invalid value shows the
 * nickname error tip. A valid next step logs an analytics event and sends the typed nickname to
 * the view model.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RoarNextStepView

/**
 * 完成完善昵称页昵称设置监听
 */
class CompleteNickNameListener(private val activity: CompleteNickNameActivity) : RoarNextStepView.Listener {
    /**
     * 非法值提示
     */
    override fun onInvalidValue() {
        activity.showErrTips(true, activity.getString(R.string.enter_nickname_tips))
    }

    /**
     * 下一步监听
     */
    override fun onNextStep(view: View) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupNicknamePage_Next)
        // The nickname is read from the edit field when the click happens, so the value sent is
        // whatever text is in the field at that moment.
        activity.viewModel.updateUserInfo(UpdateUserInfoType.NICKNAME, activity.findViewById<EditText>(R.id.mEditNickName).text.toString())
    }
}

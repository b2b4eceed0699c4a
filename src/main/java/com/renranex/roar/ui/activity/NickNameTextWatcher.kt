/*
 * Re-checks the nickname field after every edit and updates the activity's clear button, error tip
 * and next-step button. Two rules apply: hasFocusedInput and the clear button use only the trimmed
 * text, while the error tip and next step also strip the filler characters. A name made only of
 * fillers therefore shows the clear button but keeps next step disabled. The analytics event fires
 * once, on the first non-empty input, because shouldShowTips is cleared when it fires.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RoarNextStepView
import com.draridex.hwpeiyuyin.R

class NickNameTextWatcher(private val activity: CompleteNickNameActivity) : TextWatcher{
    override fun afterTextChanged(p0: Editable?) {
        activity.hasFocusedInput = !TextUtils.isEmpty(activity.findViewById<EditText>(id.mEditNickName).text.trim().toString())
        if (activity.hasFocusedInput) {
            if (activity.shouldShowTips) {
                activity.shouldShowTips = false
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_SetupNicknamePage_Nickname())
            }
            activity.findViewById<ImageView>(id.clearTextBtn)?.visibility = View.VISIBLE
        } else {
            activity.findViewById<ImageView>(id.clearTextBtn)?.visibility = View.GONE
        }
        // A nickname made only of Hangul filler characters counts as empty
        if (!TextUtils.isEmpty(activity.findViewById<EditText>(id.mEditNickName).text.trim().toString().replace("\u3164", ""))) {
            activity.showErrTips(false, "")
            activity.findViewById<RoarNextStepView>(id.nextStep)?.setStateView(RoarNextStepView.ENABLE_STATE)
            // updateStepLayout runs in both branches, after the button state is set, so the layout
            // reflects the new state.
            activity.updateStepLayout()
        } else {
            activity.showErrTips(true, activity.getString(R.string.enter_nickname_tips))
            activity.findViewById<RoarNextStepView>(id.nextStep)?.setStateView(RoarNextStepView.DISABLE_STATE)
            activity.updateStepLayout()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}

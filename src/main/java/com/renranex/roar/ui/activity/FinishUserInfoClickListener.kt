/*
 * Finishes the profile-completion step: it moves to MainActivity, closes this screen, and submits
 * the user's details through the view model.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.ui.main.MainActivity

/**
 * 完善信息点击监听器。就是进到这里就算完成了信息完善流程
 */
class FinishUserInfoClickListener(mActivity: FinishUserInfoActivity) : View.OnClickListener {
    private val activity = mActivity

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Navigation and finish() happen before the request is sent, so the user leaves without
        // waiting for its result.
        activity.startActivity(MainActivity::class.java)
        activity.finish()
        // Only the trimmed name and mGender come from the screen. The date and the two place
        // values are fixed strings, and the remaining arguments are empty or null.
        activity.viewModel.finishUserInfo(activity.findViewById<EditText>(R.id.mEditNameTv).text.trim().toString(), "1995-01-01", "宇宙", "地球", "", activity.mGender, "", "", null)
    }
}

package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.network.repository.UserRepository2
import com.renranex.roar.utils.UserHelper

//添加家族群管理员点击
class AddManagerClickListener(internal val dialog: FamilyGroupAddDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The trimmed input is kept on the dialog; it must be digits only, since toInt() throws
        // otherwise.
        dialog.userId =
            dialog.findViewById<EditText>(R.id.userId)?.text?.trim().toString()
        // No request is sent when the current user has no home group id.
        UserHelper.getUserInfo()?.homeGroupInfo?.id?.let {
            UserRepository2.instance.addHomeGroupManager(it, dialog.userId.toInt(), UserHelper.ChatPageRouter.accessToken).enqueue(
                AddSuccessCallback(this)
            )
        }
    }
}

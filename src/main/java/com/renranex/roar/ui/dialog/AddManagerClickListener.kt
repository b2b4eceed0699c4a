/*
 * Click handler that reads the typed user id and, if the current user has a home group, asks the
 * server to add that user as a group manager, with the reply going to AddSuccessCallback. On the
 * text line, if the EditText is missing the safe-call chain yields null, whose toString() is
 * "null", so toIntOrNull fails and nothing is sent.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.utils.UserHelper

//添加家族群管理员点击
class AddManagerClickListener(internal val dialog: FamilyGroupAddDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The trimmed input is kept on the dialog; input that is not a valid number sends no
        // request.
        dialog.userId =
            dialog.findViewById<EditText>(R.id.userId)?.text?.trim().toString()
        val userId = dialog.userId.toIntOrNull() ?: return
        // No request is made when there is no stored user info or it has no home group id.
        UserHelper.getUserInfo()?.homeGroupInfo?.id?.let {
            UserServiceRepository.instance.addHomeGroupManager(it, userId, UserHelper.ChatPageRouter.accessToken).enqueue(
                AddSuccessCallback(this)
            )
        }
    }
}

/*
 * Handles the confirm tap on CPMatchSuccessActivity by opening a chat with the other person in the
 * accepted CP request, then closing the activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.UserHelper
import kotlin.jvm.internal.Ref

class CPMatchOkClickListener(private val activity: CPMatchSuccessActivity,private val request: Ref.ObjectRef<*>):View.OnClickListener {
    override fun onClick(v: View) {
        // If the current user is data.user, the chat opens with request_user instead;
        // request.element must be a Message.UserCPRequestOk or the cast throws.
        if(UserHelper.getUserId() != (request.element as Message.UserCPRequestOk).data.user.id){
            UserHelper.enterChat(activity,
                    (request.element as Message.UserCPRequestOk).data.user.id.toString(),
                    (request.element as Message.UserCPRequestOk).data.user.nickname
            )
        }else{
            UserHelper.enterChat(activity,
                    (request.element as Message.UserCPRequestOk).data.request_user.id.toString(),
                    (request.element as Message.UserCPRequestOk).data.request_user.nickname
            )
        }
        activity.finish()
    }
}

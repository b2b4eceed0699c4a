/*
 * Handles the server reply to a chat-up request made from the conversation screen. After the base
 * RoarCallback has processed the reply, the body's code picks the outcome: 0 shows a fixed success
 * toast, 7100 opens the DialogManager dialog on the activity, and any other code shows the server
 * message.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.entity.ChatUpResult;
import com.renranex.roar.ui.dialog.DialogManager;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class ChatUpCallback extends RoarCallback<ChatUpResult> {
    final ConversationDynamicActivity activity;

    ChatUpCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onFailure(Call<ChatUpResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ChatUpResult> call, Response<ChatUpResult> response) {
        super.onResponse(call, response);
        // A reply with no body shows nothing.
        if (response.body() != null) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("搭讪成功");
            } else if (response.body().getCode() == 7100) {
                DialogManager.INSTANCE.showDialog(this.activity);
            } else {
                ToastUtils.showToast(response.body().getServerMsg());
            }
        }
    }
}

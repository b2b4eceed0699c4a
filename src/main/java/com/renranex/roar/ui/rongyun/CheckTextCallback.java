package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.CheckTextResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;

import unnamed.RoarCallback;

/**
 * Sends the text only if the server check accepts it.
 */
class CheckTextCallback extends RoarCallback<CheckTextResult> {
    final ConversationDynamicActivity activity;
    final String text;

    CheckTextCallback(ConversationDynamicActivity conversationDynamicActivity, String str) {
        this.activity = conversationDynamicActivity;
        this.text = str;
    }

    /**
     * Every outcome that gets this far clears textChecking so the next check can start.
     */
    @Override
    public void onFail(int i) {
        super.onFail(i);
        this.activity.textChecking = false;
    }

    @Override
    public void onFailure(Call<CheckTextResult> call, Throwable th) {
        super.onFailure(call, th);
        this.activity.textChecking = false;
    }

    @Override
    public void onSuccess(CheckTextResult checkTextResult) {
        super.onSuccess(checkTextResult);
        if (checkTextResult.isResult()) {
            String str = this.text;
            if ("".equals(str)) {
                this.activity.textChecking = false;
                return;
            }
            // The message goes out before the chat is reported for the target.
            this.activity.sndMessage(str);
            this.activity.sendChat(this.activity.targetId);
        } else {
            // A rejected text is not sent; the user only gets a toast.
            ToastUtils.showToast("你发布的内容包含违规信息");
        }
        this.activity.textChecking = false;
    }
}

/*
 * Handles the server's text check for a pending chat message: a passing result sends the stored
 * text and then calls sendChat with the activity's targetId, a failing one shows a violation
 * toast, and every outcome, including both failure callbacks, clears the activity's textChecking
 * flag.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.CheckTextResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;

import unnamed.RoarCallback;

class CheckTextCallback extends RoarCallback<CheckTextResult> {
    final ConversationDynamicActivity activity;
    final String text;

    CheckTextCallback(ConversationDynamicActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFail(int code) {
        super.onFail(code);
        this.activity.textChecking = false;
    }

    @Override
    public void onFailure(Call<CheckTextResult> call, Throwable t) {
        super.onFailure(call, t);
        this.activity.textChecking = false;
    }

    @Override
    public void onSuccess(CheckTextResult checkTextResult) {
        super.onSuccess(checkTextResult);
        if (checkTextResult.isResult()) {
            String checkedText = this.text;
            // Empty text is not sent; the flag is cleared here and the method returns before the
            // shared reset at the end.
            if ("".equals(checkedText)) {
                this.activity.textChecking = false;
                return;
            }
            this.activity.sndMessage(checkedText);
            this.activity.sendChat(this.activity.targetId);
        } else {
            ToastUtils.showToast("你发布的内容包含违规信息");
        }
        this.activity.textChecking = false;
    }
}

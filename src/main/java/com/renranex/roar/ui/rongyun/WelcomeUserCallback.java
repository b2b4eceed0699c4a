/*
 * Decides from the rich-user query whether to show the chat-profit panel. A non-empty id list, or
 * a failure with JsonSyntaxException, sets isRichUser. For welcome users it then shows
 * profitLayout, posts message 4144 at once, wires a click to lookChatProfit and calls initFliView;
 * for other users the panel is hidden. onFail and onResponse only defer to RoarCallback.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.RichUserIdsResult;
import com.renranex.roar.utils.UserHelper;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class WelcomeUserCallback extends RoarCallback<RichUserIdsResult> {
    final ConversationDynamicActivity activity;

    WelcomeUserCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errCode) {
        super.onFail(errCode);
    }

    @Override
    public void onFailure(Call<RichUserIdsResult> call, Throwable t) {
        super.onFailure(call, t);
        // A JSON parse failure is handled exactly like a non-empty id list, except that
        // LookChatProfitTapListener is the click handler; any other failure changes nothing.
        if(t instanceof JsonSyntaxException){
            activity.isRichUser = true;
            // getUserInfo is dereferenced without a null check here, so user info must already be
            // loaded when this callback fires.
            if(UserHelper.getUserInfo().isWelcome_user()){
                activity.profitLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(activity.profitLayout, View.VISIBLE);
                // With a zero delay, message 4144 is queued behind pending handler work rather
                // than handled inline.
                activity.activityHandler.sendEmptyMessageDelayed(4144,0);
                activity.profitLayout.setOnClickListener(new LookChatProfitTapListener(this));
                activity.initFliView();
            }else{
                activity.profitLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(activity.profitLayout, View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Call<RichUserIdsResult> call, Response<RichUserIdsResult> response) {
        super.onResponse(call, response);
    }

    @Override
    public void onSuccess(RichUserIdsResult result) {
        super.onSuccess(result);
        // Null or empty items leave isRichUser and profitLayout unchanged.
        if(result.getItems()!=null && result.getItems().size()>0){
            activity.isRichUser = true;
            // isRichUser is set for every user, but only welcome users see the panel; others
            // get it hidden.
            if(UserHelper.getUserInfo().isWelcome_user()){
                activity.profitLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(activity.profitLayout, View.VISIBLE);
                activity.activityHandler.sendEmptyMessageDelayed(4144,0);
                activity.profitLayout.setOnClickListener(new LookChatProfitClickListener(this));
                activity.initFliView();
            }else{
                activity.profitLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(activity.profitLayout, View.GONE);
            }
        }
    }
}

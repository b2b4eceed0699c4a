/*
 * Shows or hides the profit row on the conversation screen from the server's red packet profit
 * result: a failure code hides the layout, and success shows it and, when the today view exists,
 * fills that view with today's total income. Each visibility change is reported to the analytics
 * agent.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.ChatRedPacketProfitResult;

import unnamed.RoarCallback;

class RedPacketProfitCallback extends RoarCallback<ChatRedPacketProfitResult> {
    final ConversationDynamicActivity activity;

    RedPacketProfitCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int code) {
        super.onFail(code);
        LinearLayout profitLayout = this.activity.profitLayout;
        profitLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(profitLayout, View.GONE);
    }

    @Override
    public void onSuccess(ChatRedPacketProfitResult profitResult) {
        super.onSuccess(profitResult);
        LinearLayout profitLayout = this.activity.profitLayout;
        profitLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(profitLayout, View.VISIBLE);
        if (this.activity.todayProfitView != null) {
            // Example: a today_income_total of 35 produces the text 今日35.
            this.activity.todayProfitView.setText(String.format("今日%d", new Object[]{Integer.valueOf(profitResult.getToday_income_total())}));
        }
    }
}

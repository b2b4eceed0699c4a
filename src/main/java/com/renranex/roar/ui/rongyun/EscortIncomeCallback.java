/*
 * On escort income data, shows the fragment's profit row, lets the activity fill in the amount,
 * and makes the row open LoveDeatilActivity through LoveDetailClickListener.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.entity.EscortIncomeInfoData;

import unnamed.RoarCallback;

class EscortIncomeCallback extends RoarCallback<EscortIncomeInfoData> {
    final ConversationDynamicActivity activity;

    EscortIncomeCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EscortIncomeInfoData result) {
        super.onSuccess(result);
        // Without a conversation fragment there is no row to show, so the result is dropped.
        if(activity.conversationFragment!=null) {
            LinearLayout escortProfitLayout = activity.conversationFragment.getEscortProfitLayout();
            escortProfitLayout.setVisibility(View.VISIBLE);
            // VdsAgent is told of the visibility change right after setVisibility, the same
            // pairing these callbacks use whenever they toggle a view.
            VdsAgent.onSetViewVisibility(escortProfitLayout, View.VISIBLE);
            activity.settingEscortProfitMoney(result);
            activity.conversationFragment.getEscortProfitLayout().setOnClickListener(new LoveDetailClickListener(this));
        }
    }
}

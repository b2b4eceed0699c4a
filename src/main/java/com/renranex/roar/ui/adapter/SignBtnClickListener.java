/*
 * Click handler for a sign row's second button that picks its callback from the button's current
 * text, which SignListAdapter sets during binding. 分享补签 calls onShareBuqian and 首充后领取 calls
 * onFirstRechargeBtn, both with the task's day.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.renranex.roar.result.SignInfoResult;

class SignBtnClickListener implements View.OnClickListener {

    final SignListAdapter.SignViewHolder viewHolder;
    final SignListAdapter adapter;
    final SignInfoResult.SignTask signTask;

    SignBtnClickListener(SignListAdapter adapter, SignListAdapter.SignViewHolder viewHolder,
                         SignInfoResult.SignTask signTask) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.signTask = signTask;
    }

    @Override
    public void onClick(View view) {

        if (adapter.signOperListener!=null) {

            // The clicked view must be a TextView; any other text triggers no callback.
            TextView textView = (TextView) view;
            if (textView.getText().equals("分享补签")) {
                adapter.signOperListener.onShareBuqian(signTask.getDay());
            }
            else if (textView.getText().equals("首充后领取")) {
                adapter.signOperListener.onFirstRechargeBtn(signTask.getDay());
            }
        }
    }
}

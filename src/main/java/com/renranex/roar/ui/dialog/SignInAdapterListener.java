/*
 * Carries sign-list row actions back to SignInDialog. The first-recharge button opens PayActivity
 * from the dialog's context and ignores the day. Share make-up stores the tapped day in makeUpId
 * before calling shareDlg, so the day is already in place when sharing starts.
 */
package com.renranex.roar.ui.dialog;

import android.content.Intent;

import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.adapter.SignListAdapter;

class SignInAdapterListener implements SignListAdapter.SignOperListener {
    final SignInDialog owner;

    SignInAdapterListener(SignInDialog signInDialog) {
        owner = signInDialog;
    }

    @Override
    public void onFirstRechargeBtn(int day) {
        //首冲
        Intent intent = new Intent(owner.context, PayActivity.class);
        owner.context.startActivity(intent);
    }

    @Override
    public void onShareBuqian(int day) {
        //分享补签
        owner.makeUpId = day;
        owner.shareDlg();
    }
}

/*
 * Handles the click that closes the sign-in result dialog with an animation. It hides the content
 * layout, clears the window dim and schedules ResultDismissRunnable to dismiss the dialog 320 ms
 * later. When the dialog's dispFlag is set, it also plays the animation on three views while the
 * dialog is still showing.
 */
package com.renranex.roar.ui.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AnimCloseClickListener implements View.OnClickListener {
    final SignInResultDlg signResultDlg;
    AnimCloseClickListener(SignInResultDlg signResultDlg) {
        this.signResultDlg =signResultDlg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        LinearLayout layout = signResultDlg.binding.contentLayout;
        layout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layout, View.GONE);
        signResultDlg.getWindow().setDimAmount(0);
        // The animations below start after this is posted, so they run during the 320 ms before
        // the dismissal.
        new Handler().postDelayed(new ResultDismissRunnable(this),320);
        if(signResultDlg.dispFlag){
            signResultDlg.playAnim(signResultDlg.binding.firstAnimView);
            signResultDlg.playAnim(signResultDlg.binding.secondAnimView);
            signResultDlg.playAnim(signResultDlg.binding.thirdAnimView);
        }
    }
}

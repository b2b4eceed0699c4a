/*
 * Runs per-second countdowns on a ConfirmDialog's buttons. Message 1 counts down the positive
 * button label, and message 2 counts down the negative button label and dismisses the dialog at
 * zero. Any other message, or either countdown running out, restores the positive button's color,
 * enables it and resets its text. Each counting step reschedules itself one second later through
 * the dialog's countdownHandler.
 */
package com.renranex.roar.ui.dialog;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Message;

import com.draridex.hwpeiyuyin.R;

class ButtonCountdownHandler extends Handler {
    final ConfirmDialog owner;

    ButtonCountdownHandler(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && owner.positiveCountdown > 0) {
            // The post-decrement shows the current value and then lowers it. Starting at 3, the
            // label reads 3, 2 and then 1, and the fourth message finds 0 and falls through to the
            // enabling branch.
            owner.positiveButton.setText("确定(" + owner.positiveCountdown-- + ")");
            owner.countdownHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (msg.what == 2 && owner.negativeCountdown >= 0) {
            // At zero the dialog is dismissed, but the label still updates and one more message is
            // queued. That message sees -1 and takes the final branch.
            if (owner.negativeCountdown == 0) {
                owner.dismiss();
            }
            owner.negativeButton.setText("" + owner.negativeText + "(" + owner.negativeCountdown-- + "秒)");
            owner.countdownHandler.sendEmptyMessageDelayed(2, 1000);
        } else {
            // Loads the positive text color as a ColorStateList from the resource XML and falls
            // back to a single color if parsing gives null. Any exception is swallowed, so the
            // button is still enabled and relabelled.
            try {
                XmlResourceParser xrp = owner.context.getResources().getXml(R.color.color_dialog_positive_text);
                ColorStateList csl = ColorStateList.createFromXml(owner.context.getResources(), xrp);
                if (csl != null) {
                    owner.positiveButton.setTextColor(csl);
                } else {
                    owner.positiveButton.setTextColor(owner.context.getResources().getColor(R.color.color_dialog_positive_text));
                }
            } catch (Exception ignore) {
            }
            owner.positiveButton.setEnabled(true);
            owner.positiveButton.setText("确定");
        }
    }
}

/*
 * Decides what a down-mic click on MyDataCardDialog does. A player of the current game who is
 * mid-game gets a notice dialog. A player whose game is not running triggers an
 * ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE notification. Anyone else publishes ISSUE_DOWN_MIC
 * through ObserverCenter. The data card is dismissed in every case.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.SpyGameManager;
import com.draridex.hwpeiyuyin.R;

class DownMicClickListener implements View.OnClickListener {
    final MyDataCardDialog owner;

    DownMicClickListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (SpyGameManager.instance.isCurGamePlayer()) {
            if (SpyGameManager.instance.isGameing()) {
                // In this branch no down-mic event is sent, and the notice's only action is to
                // close itself.
                CommandDialog commandDialog = new CommandDialog(owner.context, false);
                commandDialog.setTitleText(owner.context.getResources().getString(R.string.gameing_no_downmic_tips));
                commandDialog.setPositiveButtonText(owner.context.getResources().getString(R.string.iknow));
                commandDialog.setPositiveButtonClickListener(new DialogDismissClickListener(this, commandDialog));
                commandDialog.show();
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE);
            }
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, true);
        }
        // Runs after every branch, so the card closes even while the notice is showing.
        owner.dismiss();
    }
}

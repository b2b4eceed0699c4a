/*
 * Click handler that asks the family repository to quit the current user's home group. It reads
 * the group id from UserHelper's user info and enqueues the request, passing a QuitSuccessCallback
 * that holds this listener. If there is no user info or no home group, the click does nothing.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.network.repository.FamilyRepository;
import com.renranex.roar.utils.UserHelper;

class QuitFamilyClickListener implements View.OnClickListener {
    final FamilyMoreDlg familyMoreDlg;
    final CommandDialog commandDialog;

    QuitFamilyClickListener(FamilyMoreDlg familyMoreDlg, CommandDialog commandDialog) {
        this.familyMoreDlg = familyMoreDlg;
        this.commandDialog = commandDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getHomeGroupInfo() != null) {
            FamilyRepository.INSTANCE.quitFamily(UserHelper.getUserInfo().getHomeGroupInfo().getId()).enqueue(new QuitSuccessCallback(this));
        }
    }
}

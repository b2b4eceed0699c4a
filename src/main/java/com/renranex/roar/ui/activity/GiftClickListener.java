/*
 * On click, builds a ShowGiftDlgState that opens on tab 0 for a SimpleUserResult carrying the page
 * owner's id. It then hands that state and the activity to PrivateChatGiftDialog.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.ShowGiftDlgState;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog;

/**
 * Opens the gift panel for the user whose page is shown.
 */
class GiftClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    GiftClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ShowGiftDlgState state = new ShowGiftDlgState();
        state.setTabIndex(0);
        // Only the id is set on this user object, so the dialog gets no other details of the
        // owner.
        SimpleUserResult user = new SimpleUserResult();
        user.setId(activity.userId);
        state.setResult(user);
        PrivateChatGiftDialog.Companion.show(state, activity);
    }
}

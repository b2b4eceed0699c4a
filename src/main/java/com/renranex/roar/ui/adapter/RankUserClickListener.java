/*
 * On a tap, opens the data card of the ranked user at a fixed position. It first sets the
 * room-state flag that marks the card as opened from the rank dialog, then closes that dialog and
 * requests the card, both through ObserverManager.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;
import com.renranex.roar.entity.RankUserInfo;
import com.renranex.roar.utils.RoomStateHolder;

class RankUserClickListener implements View.OnClickListener {
    final RoomRankAdapter adapter;
    final int position;

    RankUserClickListener(RoomRankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(true);
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CLOSE_ROOM_RANK_DLG);
        // The id is looked up in the adapter's rankResult at click time, so the stored position
        // must still index into that list when the tap happens.
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD,
                Integer.valueOf(((RankUserInfo) adapter.rankResult.getList().get(RankUserClickListener.this.position)).getId()));
    }
}

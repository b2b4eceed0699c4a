/*
 * Opens a user's data card when a row of the online-user list is tapped. It does this by posting
 * events through ObserverManager rather than calling a dialog directly.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;
import com.renranex.roar.entity.OnlineUserInfo;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

class OnlineUserItemClickListener implements View.OnClickListener {
    final RoomUserOnlineAdapter adapter;
    final OnlineUserInfo info;
    final int position;

    OnlineUserItemClickListener(RoomUserOnlineAdapter adapter, OnlineUserInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tap acts only on the viewer's own row or on a user who is not a shadow user. For other
        // viewers, a shadow user's row does nothing, which matches how setViewData masks that row.
        if ((info.getId() == UserHelper.getUserId()) || !info.isShadow_user()) {
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(true);
            ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CLOSE_ROOM_RANK_DLG);
            // The id is read from the adapter's current list at the bound position at tap time,
            // not from the captured info object.
            ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD,
                    Integer.valueOf(((OnlineUserInfo) adapter.result.getList().get(position)).getId()));
        }
    }
}

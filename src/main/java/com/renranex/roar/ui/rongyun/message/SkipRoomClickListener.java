/*
 * Click handler built by EscortNoticeProvider with a user id. Each click is reported to VdsAgent,
 * then ISSUE_KEY_SKIT_ROOM_WITH_ID is broadcast through ObserverCenter with a SkipRoomArgBean.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.SkipRoomArgBean;

class SkipRoomClickListener implements View.OnClickListener {
    final String userId;
    final EscortNoticeProvider provider;

    SkipRoomClickListener(EscortNoticeProvider provider, String userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // userId must parse as a decimal int, or Integer.valueOf throws NumberFormatException at
        // click time; the bean's second argument is an empty string.
        SkipRoomArgBean bean = new SkipRoomArgBean(Integer.valueOf(userId), "");
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID, bean);
    }
}

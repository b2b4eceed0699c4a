/*
 * Handles taps on the call-status row. The analytics agent records the tap first, then
 * ISSUE_KEY_START_CALL is posted through the shared ObserverCenter instance, and whatever is
 * registered for that key acts on it.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class CallStatusClickListener implements View.OnClickListener{
    final EscortCallStatusProvider owner;

    CallStatusClickListener(EscortCallStatusProvider escortCallStatusProvider) {
        this.owner=escortCallStatusProvider;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The event carries no payload, so the same key is posted whatever status the tapped row
        // shows.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_START_CALL);
    }
}

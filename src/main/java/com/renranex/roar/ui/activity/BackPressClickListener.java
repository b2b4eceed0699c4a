/*
 * Debounced back button: each click calls onBackPressed on the held activity unless the previous
 * accepted click was under 500 ms ago.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackPressClickListener implements View.OnClickListener {
    final ActionBarActivity activity;

    BackPressClickListener(ActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public synchronized void onClick(View v) {
        VdsAgent.onClick(this, v);

        // A stored time of zero or less skips the check, so a click with no prior stamp is
        // accepted.
        if (activity.lastClickTime > 0) {
            long l = System.currentTimeMillis() - activity.lastClickTime;
            if (l < 500)
                return;
        }

        // Stamped before onBackPressed so the stored time marks this accepted click; e.g. a click
        // 300 ms later is dropped, one 600 ms later passes.
        activity.lastClickTime = System.currentTimeMillis();
        activity.onBackPressed();
    }
}

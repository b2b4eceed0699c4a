/*
 * Click handler that FollowClickListener gives to the escort follow check; when clicked, it asks
 * the activity to follow the current chat partner by id.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AddFollowClickListener implements View.OnClickListener {
    final FollowClickListener holder;

    AddFollowClickListener(FollowClickListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.activity.addFollow(Integer.valueOf(holder.activity.targetId));
    }
}

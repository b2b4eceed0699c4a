/*
 * Click handler for a family-group invitation bubble; a tap reports the click to the analytics
 * agent and then opens the family group detail page for the invite's group.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.InveiteAddFamilyGroupId;
import com.renranex.roar.utils.FamilyHelper;

class FamilyGroupInviteClickListener implements View.OnClickListener {
    final RCInviteAddFamilyGroupMsgProvider provider;
    final InveiteAddFamilyGroupId group;

    FamilyGroupInviteClickListener(RCInviteAddFamilyGroupMsgProvider provider, InveiteAddFamilyGroupId group) {
        this.provider = provider;
        this.group = group;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The group captured when the bubble was bound decides which page opens, and the clicked
        // view is passed along with it.
        FamilyHelper.INSTANCE.enterFamilyGroupDetailPage(this.group, v);
    }
}

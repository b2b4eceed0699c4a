/*
 * Opens the intimacy page for the user in a loaded user page result, passing the result's id and
 * the nickname that MyQZoneActivity derives from it.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.utils.UserHelper;

class IntimacyClickListener implements View.OnClickListener {
    final MyQZoneUserPageObserver owner;
    final UserPageResult result;

    IntimacyClickListener(MyQZoneUserPageObserver owner, UserPageResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Uses the result captured when this listener was built, so a later reload needs a new
        // listener to show new data.
        UserHelper.INSTANCE.enterMyIntimacyPage(owner.activity,result.getId(), owner.activity.getNickName(result));
    }
}

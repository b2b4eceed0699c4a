/*
 * Forwards each non-null user page result to MyQZoneActivity.refreshBtnLayout. A null result
 * leaves the layout unchanged.
 */
package com.renranex.roar.ui.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.UserPageResult;

class UserPageObserver implements Observer<UserPageResult> {
    final MyQZoneActivity activity ;

    UserPageObserver(MyQZoneActivity  myQZoneActivity ) {
        activity = myQZoneActivity ;
    }

    @Override
    public void onChanged(UserPageResult userPageResult) {
        if (userPageResult != null) {
            activity.refreshBtnLayout(userPageResult);
        }
    }
}

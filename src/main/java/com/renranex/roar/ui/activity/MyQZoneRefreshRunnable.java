/*
 * When run, refreshes the about fragment's adapter if the flag is 0 or if the view model's user id
 * differs from the one UserHelper returns; otherwise nothing happens.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.UserHelper;

class MyQZoneRefreshRunnable implements Runnable {
    final int flag;
    final MyQZoneActivity owner;

    MyQZoneRefreshRunnable(MyQZoneActivity activity, int flag) {
        this.owner = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (this.flag == 0 || ((MyQzoneViewModel) this.owner.viewModel).getUserId() != UserHelper.getUserId()) {
            this.owner.aboutFragment.refreshAdapter();
        }
    }
}

/*
 * Once UserHelper reports that user info was fetched, calls initDataView to refill
 * MyDataCardDialog's data views.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.utils.UserHelper;

class UserSuccessListener implements UserHelper.UserInfoCallback {
    final MyDataCardDialog owner;

    UserSuccessListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    public void onGetUserSuccess() {
        owner.initDataView();
    }
}

/*
 * Passes the result of the pre-token request started by AppApplication.preToken to observers of
 * ISSUE_KEY_ONE_LOGIN_PRE_TOKEN, sending true on success and false on failure; the returned bean
 * is not passed on.
 */
package com.renranex.roar.app;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.onelogin.OneLoginUtils;

class PreTokenCallback implements OneLoginUtils.PreGetTokenCallback {
    final AppApplication outerInstance;

    PreTokenCallback(AppApplication outerInstance) {
        this.outerInstance = outerInstance;
    }


    @Override
    public void onGetPreTokenSuccess(OneLoginUtils.PreGetTokenBean bean) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ONE_LOGIN_PRE_TOKEN, true);
    }

    @Override
    public void onGetPreTokenFaild() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ONE_LOGIN_PRE_TOKEN, false);
    }

}

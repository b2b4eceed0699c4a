/*
 * Bridges the floating-window permission result to an
 * EscortFloatManager.PermissionSuccessCallback. A true result calls permissionSuccess on the
 * stored callback, and a false result does nothing.
 */
package com.renranex.roar.ui.rongyun;

import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.renranex.roar.ui.escortvoice.EscortFloatManager;

class EscortPermissionResult implements OnPermissionResult {
    final ConversationDynamicActivity activity;
    /**
     * Supplied at construction. It is called at most once per permissionResult call.
     */
    final EscortFloatManager.PermissionSuccessCallback permissionListener;

    EscortPermissionResult(ConversationDynamicActivity conversationDynamicActivity, EscortFloatManager.PermissionSuccessCallback permissionSuccessCallback) {
        this.activity = conversationDynamicActivity;
        this.permissionListener = permissionSuccessCallback;
    }

    @Override
    public void permissionResult(boolean isSetting) {
        if (isSetting) {
            this.permissionListener.permissionSuccess();
        }
    }
}

/*
 * Turns the floating-window permission result into an observer broadcast. A true result has
 * ObserverCenter notify ISSUE_KEY_AUDIO_PERMISSION_SUCCESS to its listeners, and a false result
 * sends nothing.
 */
package com.renranex.roar.ui.rongyun;

import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class AudioPermissionNotifier implements OnPermissionResult {
    final ConversationDynamicActivity activity;

    AudioPermissionNotifier(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionResult(boolean isSetting) {
        if (isSetting) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_AUDIO_PERMISSION_SUCCESS);
        }
    }
}

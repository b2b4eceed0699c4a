/*
 * When user info loads successfully, broadcasts ISSUE_MODIFY_PHOTO_SUCCESS through the shared
 * ObserverCenter to its registered observers.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper

class UserInfoUpdateListener :UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_PHOTO_SUCCESS)
    }
}

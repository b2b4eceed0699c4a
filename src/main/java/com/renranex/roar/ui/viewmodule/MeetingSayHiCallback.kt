/*
 * Loads pages of users who said hi, using the module's pageNum as a cursor. Page 1 replaces the
 * list, and later pages go to mMoreMutableLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.MeetingSayHiPersonListResult

import unnamed.RoarCallback

class MeetingSayHiCallback(private val meetingSayHiModule: MeetingRecvSayHiUserListViewModule) : RoarCallback<MeetingSayHiPersonListResult>() {

    override fun onSuccess(result: MeetingSayHiPersonListResult) {
        super.onSuccess(result)
        // The notification is sent on every success, before either list is updated.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_RD_MEETING_USER_SAY_HI);
        if (meetingSayHiModule.pageNum == 1) {
            meetingSayHiModule.datasMutableLiveData.value = result.items;
        } else {
            meetingSayHiModule.mMoreMutableLiveData.value = result.items;
        }
        // For example, page 2 of 3 sets pageNum to 3, and page 3 of 3 resets it to 1, so the next
        // load starts over.
        if (result.page < result.total_page) {
            meetingSayHiModule.pageNum = 1 + result.page;
        } else {
            meetingSayHiModule.pageNum = 1;
        }
    }


}

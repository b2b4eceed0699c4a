/*
 * Drives the flow for inviting friends to a family. It pages through invitable friends 20 at a
 * time, sends invites, fetches one invite's detail and accepts an invitation. Each request is
 * enqueued with a callback given this view model, and the list callback also gets the page it
 * asked for. Separate live data fields hold the first page, further pages, the invite outcome, the
 * invite detail and the join status.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInviteDetailResult
import com.renranex.roar.entity.FamilyInviteFriendItem
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.InveiteAddFamilyGroupId
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FamilyInviteFriendViewModule: KotlinBaseViewModel() {
    var friendListLiveData = MutableLiveData<BaseListResult<FamilyInviteFriendItem>>()
    var moreFriendListLiveData = MutableLiveData<BaseListResult<FamilyInviteFriendItem>>()
    /**
     * Page to request next; loadData resets it to 1, and no method in this class advances it.
     */
    internal var nextPage = 1
    var inviteSuccess = MutableLiveData<Boolean>()
    var inviteDetailResult = MutableLiveData<FamilyInviteDetailResult?>()
    var joinStatus = MutableLiveData<BaseResult?>()

    /**
     * Must be set before inviteDetail runs; while it or its invite_log_id is null, an empty id is
     * sent instead.
     */
    var inviteLogId:InveiteAddFamilyGroupId? = null

    private fun loadFriendList(page: Int) {
        FamilyRepository.inviteList(page, 20).enqueue(FamilyFriendListCallback(this, page))
    }

    fun loadData() {
        nextPage = 1
        loadFriendList(nextPage)
    }

    /**
     * Requests whatever nextPage holds, so two calls before nextPage changes ask for the same page
     * twice.
     */
    fun loadMore() {
        loadFriendList(nextPage)
    }

    fun invite(userId: Int, homeGroupId: Int) {
        FamilyRepository.invite(userId, homeGroupId).enqueue(FamilyInviteSuccessCallback(this))
    }

    fun inviteDetail() {
        FamilyRepository.inviteDetail(inviteLogId?.invite_log_id?:"").enqueue(FamilyInviteDetailCallback(this))
    }

    fun agreeJoin(applyLogId: String) {
        // applyLogId goes to the server unchecked, and the callback's result feeds joinStatus.
        FamilyRepository.agreeInviteJoin(applyLogId).enqueue(FamilyInviteStatusCallback(this))
    }

    companion object {

    }

}

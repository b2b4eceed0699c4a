/*
 * Appends each further page of invitable friends; null items append nothing. Load-more stays open
 * while page is below a nonzero totalPage, otherwise it ends.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInviteFriendItem

class FamilyInviteFriendLoadMoreObserver(val activity: FamilyInviteFriendListActivity) : Observer<BaseListResult<FamilyInviteFriendItem>> {
    override fun onChanged(result: BaseListResult<FamilyInviteFriendItem>) {
        activity.adapter?.addData(result.items ?: emptyList())
        if(result.page < result.totalPage&&result.totalPage!=0){
            activity.adapter?.loadMoreComplete()
        }else{
            activity.adapter?.loadMoreEnd()
        }
    }
}

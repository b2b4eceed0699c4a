/*
 * Appends each further page of family members; null items append nothing. Load-more stays open
 * while page is below a nonzero totalPage, otherwise it ends.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyMemberEntity

class FamilyMemberLoadMoreObserver(val activity: FamilyMemberListActivity) : Observer<BaseListResult<FamilyMemberEntity>> {
    override fun onChanged(result: BaseListResult<FamilyMemberEntity>) {
        activity.memberAdapter?.addData(result.items ?: emptyList())
        if(result.page < result.totalPage&&result.totalPage!=0){
            activity.memberAdapter?.loadMoreComplete()
        }else{
            activity.memberAdapter?.loadMoreEnd()
        }
    }
}

/*
 * Delivers pages of the family member list to the view module, advances nextPage while pages
 * remain and routes each page by listType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyMemberEntity
import unnamed.RoarCallback

/**
 * 家族成员列表回调
 */
class FamilyMemberListCallback(val familyMemberModule: FamilyMemberListViewModule, val listType: Int) : RoarCallback<BaseListResult<FamilyMemberEntity>>() {

    override fun onSuccess(result: BaseListResult<FamilyMemberEntity>) {
        super.onSuccess(result)

        // For example, page 1 of 3 sets nextPage to 2, and page 3 of 3 leaves it as it was.
        if (result.page < result.totalPage) {
            familyMemberModule.nextPage = result.page + 1
        }

        // listType 1 feeds memberListLiveData; any other value feeds moreMemberListLiveData.
        if (listType == 1) {
            familyMemberModule.memberListLiveData.value = result
        } else {
            familyMemberModule.moreMemberListLiveData.value = result
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        // Failure nulls memberListLiveData even when a later page was requested.
        familyMemberModule.memberListLiveData.value = null
    }
}

/*
 * Routes paged family-list replies to FamilySquareViewModule. Page 1 replaces familyList, later
 * pages go to moreFamilyList, and a failure sets familyList to null.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInfoEntity
import unnamed.RoarCallback

class FamilyListCallback(
    private val familyViewModule: FamilySquareViewModule
) : RoarCallback<BaseListResult<FamilyInfoEntity>>() {

    override fun onFail(code: Int) {
        super.onFail(code)
        familyViewModule.familyList.value = null
    }

    override fun onSuccess(result: BaseListResult<FamilyInfoEntity>) {
        super.onSuccess(result)
        // Advances nextPageIndex only while pages remain. For example, page 2 of 3 sets it to 3,
        // while page 3 of 3 leaves it at 3.
        if(result.page < result.totalPage){
            familyViewModule.nextPageIndex = result.page + 1
        }
        if(result.page == 1){
            familyViewModule.familyList.value = result
        } else {
            familyViewModule.moreFamilyList.value = result
        }
    }

}

/*
 * Stores a successful group PK info response whole in the battle view model's groupBattleInfo
 * LiveData, after the base success handling runs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.GroupInfoResult
import unnamed.RoarCallback

/*获取组队PK信息*/
class GroupInfoCallback(val groupBattleViewModule: StartGroupBattleViewModule):RoarCallback<GroupInfoResult>(){
    override fun onSuccess(result: GroupInfoResult) {
        super.onSuccess(result)
        groupBattleViewModule.groupBattleInfo.value = result
    }
}

/*
 * Search callback for PkSearchDialog that turns each found user into a SimpleUserResult. It then
 * replaces the dialog adapter's data with the new list, keeping the server's order.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.Level
import com.renranex.roar.result.SearchUserResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.PkManager
import unnamed.RoarCallback

/**
 * 搜索用户列表返回回调
 */
class SearchUserListCallback(private val dialog: PkSearchDialog) : RoarCallback<SearchUserResult>() {
    override fun onSuccess(result: SearchUserResult) {
        super.onSuccess(result)
        // The list is presized to the result count. Each item is marked as a PK search entry on
        // the blue side and gets a fresh Level copied field by field.
        val select = result.userList.mapTo(ArrayList(result.userList.size)){
            var item = SimpleUserResult()
            item.avatar = it.avatar
            item.id = it.id
            item.vsType = PkManager.instance.PK_VS_BLUE
            item.level = Level().apply {
                level = it.level.level
                level_total_exp = it.level.level_total_exp
                level_upgrade_exp = it.level.level_upgrade_exp
            }
            item.nickname = it.nickname
            item.pk = it.isPk
            item.isPkSearch = true
            item.setCuteId(it.prettyNo)
            item
        }
        dialog.adapter.setNewData(select)
    }
}

/*
 * Search callback for PkSearchDialog that maps each found user to a SimpleUserResult, replaces the
 * adapter's data and then switches the dialog to its search list view.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.Level
import com.renranex.roar.result.SearchUserResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.PkManager
import unnamed.RoarCallback

/**
 * 搜索用户返回回调，刷新列表并显示搜索列表
 */
class SearchUserResultCallback(private val dialog: PkSearchDialog) : RoarCallback<SearchUserResult>() {
    override fun onSuccess(result: SearchUserResult) {
        super.onSuccess(result)
        // Builds the same blue-side PK search items as SearchUserListCallback and also copies the
        // isOnLineMic flag.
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
            item.setOnLineMic(it.isOnLineMic)
            item
        }
        dialog.adapter.setNewData(select)
        // Runs after setNewData, so the list already holds the new items when it is shown.
        dialog.showSearchListView()
    }
}

/*
 * Opens the user page of the tapped search result, passing the user's id and a fixed source label.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

/**
 * 搜索用户项点击监听器
 * 点击进入用户详情页
 */
internal class SearchUserItemClickListener(
    private val searchUserFragment: SearchUserFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
        // Clicks on other child views of the row are ignored.
        if (view?.id == R.id.search_user_item) {
            // A negative position, such as RecyclerView's NO_POSITION of -1, is skipped.
            if (position >= 0) {
                UserHelper.ChatPageRouter.enterUserPage(
                    searchUserFragment.activity, 
                    (searchUserFragment.dataList[position] as FriendData).id, 
                    "搜索"
                )
            }
        }
    }
}

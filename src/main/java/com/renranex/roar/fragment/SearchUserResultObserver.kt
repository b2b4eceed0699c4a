package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.SearchUserResult

/**
 * 搜索用户结果观察者
 */
internal class SearchUserResultObserver(private val fragment: SearchUserFragment)
    : Observer<SearchUserResult> {

    override fun onChanged(t: SearchUserResult?) {
        // The adapter gets the new list, and dataList is refilled from scratch with its own copy.
        fragment.mAdapter?.setNewData(t!!.userList)

        fragment.dataList.clear()
        fragment.dataList.addAll(t!!.userList)
        fragment.mAdapter?.notifyDataSetChanged()
    }
}

package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.SearchUserResult

/**
 * 搜索用户结果观察者
 */
internal class SearchUserResultObserver(private val fragment: SearchUserFragment)
    : Observer<SearchUserResult> {

    override fun onChanged(t: SearchUserResult?) {
        // The adapter gets the new list, and userList is refilled from scratch with its own copy.
        fragment.userAdapter?.setNewData(t!!.userList)

        fragment.userList.clear()
        fragment.userList.addAll(t!!.userList)
        fragment.userAdapter?.notifyDataSetChanged()
    }
}

package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.EscortItem
import com.renranex.roar.entity.EscortListResult

/**
 * 护送列表观察者
 */
internal class MakeFriendEscortMoreListObserver(private val fragment: MakeFriendEscortFragment) : Observer<EscortListResult> {
    override fun onChanged(it: EscortListResult) {
        // A page of fewer than 20 items, e.g. 15, ends loading more.
        if ((it.items?.size ?: 0) < 20)
            fragment.escortAdapter?.loadMoreEnd(true)
        else
            fragment.escortAdapter?.loadMoreComplete()
        val newList = ArrayList<EscortItem>()
        val repeatList = ArrayList<EscortItem>()
        // Items whose id already exists in the adapter are dropped before appending.
        it.items?.let { itemList ->
            itemList.forEach { it1 ->
                fragment.escortAdapter?.data?.forEach { it2 ->
                    if (it1.id == it2.id) repeatList.add(it1)
                }
                newList.add(it1)
            }
        }
        newList.removeAll(repeatList)
        fragment.escortAdapter?.addData(newList)
    }
}

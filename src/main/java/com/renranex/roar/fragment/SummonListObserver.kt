/*
 * Replaces the summon adapter's rows with the items of each non-null result and redraws the whole
 * list; null results are ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.SummoningListResult

/**
 * 召唤列表观察者
 */
internal class SummonListObserver(private val fragment: RoomSummonListFragment) : Observer<SummoningListResult> {
    override fun onChanged(it: SummoningListResult?) {
        it?.let {
            fragment.mAdater.setNewData(it.items)
            fragment.mAdater.notifyDataSetChanged()
        }
    }
}

/*
 * Replaces the summon adapter's rows with each refreshed result's items and redraws the list; here
 * the result is typed non-null.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.SummoningListResult

/**
 * 刷新召唤列表观察者
 */
internal class SummonListRefreshObserver(private val fragment: RoomSummonListFragment) : Observer<SummoningListResult> {
    override fun onChanged(it: SummoningListResult) {
        fragment.mAdater.setNewData(it.items)
        fragment.mAdater.notifyDataSetChanged()
    }
}

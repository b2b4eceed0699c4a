/*
 * After the base handling, publishes a successful summoning-list reply unchanged to
 * RoomSummonListVM.summoningListResult.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SummoningListResult
import unnamed.RoarCallback

class SummoningListCallback(
        private val summonListViewModel: RoomSummonListVM
) : RoarCallback<SummoningListResult>(){

    override fun onSuccess(result: SummoningListResult) {
        super.onSuccess(result)
        summonListViewModel.summoningListResult.value = result
    }

}

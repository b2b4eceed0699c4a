/*
 * Inflates the live room gift effect layout with GiftViewModule as its view model. It adds no view
 * setup, data loading or teardown of its own beyond what the base fragment does.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.draridex.hwpeiyuyin.R

class LiveRoomGiftEffectFragment : BaseViewModelFragment<GiftViewModule>() {

    override fun initView() {
    }

    override fun initData() {
    }


    override fun getLayoutId(): Int {
        return R.layout.live_room_gift_effect_fragment
    }

    override fun providerVMClass(): Class<GiftViewModule>? {
        return GiftViewModule::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Inflates the live room marquee layout with GiftViewModule as its view model and listens for
 * MESSAGE_TEMPLATE notifications from ObserverCenter. It registers in initData and unregisters in
 * onDestroy.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.GiftViewModule
import com.draridex.hwpeiyuyin.R

class LiveRoomMarqueueFragment : BaseViewModelFragment<GiftViewModule>(), DataObserver {

    override fun initView() {

    }

    override fun initData() {
        // This registration pairs with removeObserver(this) in onDestroy, so callbacks stop once
        // the fragment is destroyed.
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE,this)
    }


    override fun onDataChanged(key: IssueKey?, `data`: Any?) {
        // A null key, or any key other than MESSAGE_TEMPLATE, matches no branch and is ignored.
        when (key) {
            IssueKey.MESSAGE_TEMPLATE -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun getLayoutId():Int = R.layout.live_room_marqueue

    override fun providerVMClass(): Class<GiftViewModule>? {
        return GiftViewModule::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

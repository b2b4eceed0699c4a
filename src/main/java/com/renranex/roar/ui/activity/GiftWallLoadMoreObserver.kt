package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.GiftListResult

class GiftWallLoadMoreObserver(private val activity: GiftWallActivity):Observer<GiftListResult>{
    override fun onChanged(it: GiftListResult) {
        // Appends, so each result must be a later page.
        activity.mGiftListAdapter.addData(it.giftList)
        // A totalPage of 0 always ends loading, as does page 3 of 3.
        if(it.page < it.totalPage && it.totalPage != 0){
            activity.mGiftListAdapter.loadMoreComplete()
        }else{
            activity.mGiftListAdapter.loadMoreEnd()
        }
    }
}

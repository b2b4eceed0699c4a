/*
 * Loads a user's gift wall in pages of 40 through UserRepository, using the current access token
 * and the userId set on this view model. Each request hands GiftWallPageCallback the page number
 * it asked for.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class GiftWallViewModel : KotlinBaseViewModel() {

    var userId: Int = 0
    val giftListLiveData: MutableLiveData<GiftListResult> = MutableLiveData()
    val moreGiftListLiveData: MutableLiveData<GiftListResult> = MutableLiveData()
    /**
     * Page used by loadMoreDatas, starting at 1; nothing in this class advances it.
     */
    internal var nextPageIndex: Int = 1
    var light = "LIGHT"
    private fun loadGiftList(pageIndex : Int,pageSize : Int) {
        UserRepository.getGiftList(pageIndex, pageSize,UserHelper.getAccessToken(),userId, false).enqueue(
            GiftWallPageCallback(this,pageIndex)
        )
    }

    fun loadDatas() {
        // Always reloads from page 1, independent of nextPageIndex.
        loadGiftList(1,40)
    }

    //更多礼物列表
    fun loadMoreDatas(){
        loadGiftList(nextPageIndex,40);
    }
}

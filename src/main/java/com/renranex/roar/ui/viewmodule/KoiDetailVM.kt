/*
 * Requests koi detail data for a community number and hands this view model to KoiDetailCallback;
 * koiDetailResult is the LiveData that holds the result.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class KoiDetailVM : KotlinBaseViewModel() {
    var koiDetailResult = MutableLiveData<KoiDetailResult>()
    fun getKoiDetailData(communityNum: Int) {
        RoomRepository.getGiftJinLiCome(communityNum).enqueue(KoiDetailCallback(this))
    }
}

/*
 * When the followed list arrives, sets bBothMyFolw on JChatVM to whether userId appears in it. It
 * then requests the first 1000 fans and hands this callback to FansCheckCallback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FollowedListCallback(internal val viewModel: JChatVM,internal val userId:Int?) :RoarCallback<MyFollowedListResult>(){

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        val dataList=result.dataList?.filter { it.id==userId }

        // A null dataList leaves bBothMyFolw unchanged.
        dataList?.let {
            viewModel.bBothMyFolw.value=!it.isEmpty()
        }

        AppApiRepository.getMyFans(1, 1000).enqueue(FansCheckCallback(this))
    }

}

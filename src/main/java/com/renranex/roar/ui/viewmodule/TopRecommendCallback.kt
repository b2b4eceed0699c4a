/*
 * On success, passes the top recommended rooms result to recomViewModule.topRecommendData,
 * together with the recommendList given at construction, which may be null.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RecommRoomTopListResult
import unnamed.RoarCallback

/*置顶推荐房间*/
class TopRecommendCallback(val recomViewModule: RecomViewModule,val recommendList: List<Int>?): RoarCallback<RecommRoomTopListResult>(){

    override fun onSuccess(result: RecommRoomTopListResult) {
        super.onSuccess(result)
        recomViewModule.topRecommendData(result,recommendList)
    }
}

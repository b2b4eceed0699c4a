/*
 * Gson response giving the waiting-queue size and the current user's mic-application state.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
class ApplyMicStateResult: BaseResult() {
    /**
     * Left at 0 when the key is absent.
     */
    @SerializedName("wait_user_cnt")//等待上麦人数
    var waitUserCnt: Int = 0

    //当前用户申请状态
    var status: ApplyMicEnum = ApplyMicEnum.APPLY
}

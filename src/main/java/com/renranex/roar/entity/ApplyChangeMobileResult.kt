/*
 * Response model for a mobile-number change request, filled by Gson, adding one count to
 * BaseResult.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
class ApplyChangeMobileResult: BaseResult() {
    /**
     * Stays 0 when the JSON has no remain_count key.
     */
    @SerializedName("remain_count")//余下可申请的人数
    var remainCount: Int = 0


}

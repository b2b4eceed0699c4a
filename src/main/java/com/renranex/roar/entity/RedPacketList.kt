/*
 * Extends BaseResult with a nullable list of red packet items and names the four red packet status
 * strings.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class RedPacketList : BaseResult() {

    @SerializedName("items")
    var items: List<RedPacketItem>? = null

    /**
     * These are plain vals, not const, so Java code reaches them through getters on the companion.
     */
    companion object {
        /**抢红包状态*/
        val GRASP_RED_END = "END"
        val GRASP_RED_EXPIRE: String = "EXPIRE"
        val GRASP_RED_WAIT: String = "WAIT"
        val GRASP_RED_RUNNING: String = "RUNNING"
    }

}

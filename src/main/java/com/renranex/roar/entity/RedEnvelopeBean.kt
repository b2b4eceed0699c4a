/*
 * Tracks one red envelope's id, status, remaining claim time and whether it was claimed; only
 * leftTime uses a renamed JSON key, left_time.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RedEnvelopeBean : Serializable {
    var id: String? = null
    /**
     * Null until a status is set; Gson matches the JSON string to a constant by its name.
     */
    var status: RedEnvelopeStatus? = null
    /**
     * 红包剩余领取时间
     */
    @SerializedName("left_time")
    var leftTime: Long = 0
    /**
     * 是否领取
     */
    var get = false

    /**
     * The four states a red envelope can be in, from waiting through claiming to ended or expired.
     */
    enum class RedEnvelopeStatus : Serializable {
        /**
         * 抢包结束
         */
        END,
        /**
         * 已过期
         */
        EXPIRE,
        /**
         * 等待领取
         */
        WAIT,
        /**
         * 已领取&领取中
         */
        RUNNING
    }
}

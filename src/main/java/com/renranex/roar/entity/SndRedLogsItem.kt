/*
 * Serializable log record mapped by Gson, with each property bound to a JSON key of the same name;
 * equals and hashCode cover all eight properties.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SndRedLogsItem (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("room_id")
    val room_id: Int? = 0,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("total_balance")
    val total_balance: Long = 0,
    @SerializedName("total_cnt")
    val total_cnt: Long = 0,
    @SerializedName("get_cnt")
    val get_cnt: Long = 0,
    @SerializedName("time")
    val time: String?
) : Serializable {

    /**
     * Nullable fields compare by value, so two nulls match, while the Long counts and balance
     * compare as numbers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SndRedLogsItem) return false

        if (id != other.id) return false
        if (room_id != other.room_id) return false
        if (title != other.title) return false
        if (cover != other.cover) return false
        if (total_balance != other.total_balance) return false
        if (total_cnt != other.total_cnt) return false
        if (get_cnt != other.get_cnt) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Each null field contributes 0 before the next multiply by 31, so a null room_id and room_id
     * 0 hash alike while equals keeps them distinct.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (room_id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits, so large totals still change the hash.
        result = 31 * result + total_balance.hashCode()
        result = 31 * result + total_cnt.hashCode()
        result = 31 * result + get_cnt.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }
}

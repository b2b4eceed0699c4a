/*
 * Combines one page of claim details with the packet's own info, read from the page_info and
 * red_packet_info keys on top of BaseResult.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

data class RedPacketGetDetailResult (
        @SerializedName("page_info")
        val pageInfoItem: PageInfoItem?,
        @SerializedName("red_packet_info")
        val redPacketRoomInfo: GetRedUserInfo?,
): BaseResult()

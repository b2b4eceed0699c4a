/*
 * Carries one mutable string, the live room type, for the annotated quick-hello tracking event.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "D_NewUser_QuickHelloButton")
data class GrowingIOFastSayHi(
    var RoomType: String                           // 一键打招呼 所在的直播间类型
)

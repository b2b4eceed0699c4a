/*
 * Carries one mutable string naming the entry source for the annotated title centre event.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "L_TitleCenterPage")
data class GrowingIONobility(
    var TitleCenterPageSource: String                             // 爵位中心  入口
)

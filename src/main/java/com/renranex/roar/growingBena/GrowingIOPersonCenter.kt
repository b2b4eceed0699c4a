/*
 * Carries one mutable string naming the entry source for the annotated personal centre event.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "G_PersonalCenter")
data class GrowingIOPersonCenter(
    var PersonalCenterPageSource: String  // 个人中心 入口
)

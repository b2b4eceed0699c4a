/*
 * Carries one mutable string naming the entry source for the annotated master page event.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "G_MasterPage")
data class GrowingIOShitu(
    var MasterPageSource: String  // 拜师页面 入口
)

/*
 * Carries one mutable string naming the entry source for the annotated intimacy page event.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "D_Intimacy_PolishIntimacyPage")
data class GrowingIOIntimacy(
    var PolishIntimacyPageSource: String                  // 亲密度提升页面 入口
)

/*
 * Carries one mutable string, the page's entry source, for the tracking event named in the
 * annotation.
 */
package com.renranex.roar.growingBena

@TrackEvent(name = "H_DimensionalMallPage")
data class GrowingIOCiYuan(
    var DimensionalMallPageSource: String                     // 次元商城 入口
)

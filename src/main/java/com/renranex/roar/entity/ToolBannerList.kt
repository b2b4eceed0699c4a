/*
 * Response holding banner items, defaulting to an empty list rather than null.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class ToolBannerList : BaseResult() {
    var items: List<BannerItem> = listOf()
}

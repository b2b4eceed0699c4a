/*
 * Paged ranking response: RankUserInfo entries plus page, size, total and page count, which are
 * null or zero when absent.
 */
package com.renranex.roar.result

import com.renranex.roar.entity.RankUserInfo

data class PkRankResult(
    val items: List<RankUserInfo>? = null,
    val page :Int =0,
    val size :Int =0,
    val total :Int =0,
    val total_page :Int =0
) :BaseResult()

/*
 * Extends BaseResult with one nullable image address for a promoter share poster.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class PromoterSharePosterResult(
        val url: String? //	图片地址
): BaseResult()

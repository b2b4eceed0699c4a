/*
 * Result type extending BaseResult with an optional dimen and a required items list.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class SameCityListResult(
        val dimen: String? = null,
        val items: List<Item>
) : BaseResult()

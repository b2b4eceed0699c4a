/*
 * Sale details: price, num and unit default to null, and sale defaults to false.
 */
package com.renranex.roar.entity

data class SaleInfo(
    val price: Int? = null,
    val num: Int? = null,
    val unit: String? = null,
    val sale: Boolean = false
)

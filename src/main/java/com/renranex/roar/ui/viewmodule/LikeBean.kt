/*
 * Pairs a trend id with its liked state; both fields can be changed.
 */
package com.renranex.roar.ui.viewmodule

data class LikeBean (
    var trendId: String,
    var isLike: Boolean
)

/*
 * Carries one mutable string, qd, which its comment marks as the promotion channel.
 */
package com.renranex.roar.entity

data class OrderAppInfoBean(
        var qd: String,//推广渠道
)

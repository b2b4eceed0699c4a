/*
 * Mutable record that pairs an item with an optional gift and gift count, plus an enable flag.
 */
package com.renranex.roar.entity

data class RoomHDManagerItemBean(
    var id: String,
    var name: String?,
    var icon_url: String?,
    var gift_id: Int?,
    var gift_name: String?,
    var gift_count: Int,
    var double_charge_amount: Int,
    var enable: Boolean
)

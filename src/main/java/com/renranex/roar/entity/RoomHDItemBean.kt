/*
 * Holds one room item's text, icons, voice clips, amount, price and charge type.
 */
package com.renranex.roar.entity

data class RoomHDItemBean(
    val id: String,
    val name: String,
    val icon_url: String,
    val desc_woman_voice_url: String,
    val desc_man_voice_url: String,
    val amount: Int,
    val desc: String,
    val charge_type: String,
    val price: Int
) {
    companion object {
        @JvmStatic
        var CHARGE_TYPE_PAY = "PAY"
            private set
        @JvmStatic
        var CHARGE_TYPE_BAG = "BAG"
            private set
    }
}

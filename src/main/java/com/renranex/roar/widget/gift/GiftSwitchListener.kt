package com.renranex.roar.widget.gift

/**
 * Told by the gift pager and the gift type bar when the user moves to another gift page or type.
 */
interface GiftSwitchListener {
    fun onGiftPageSwitched(pageIndex: Int)

    fun onGiftTypeSwitched(type: Long)
}

package com.renranex.roar.ui.activity

/** Asked to open the VIP page when a room needs a subscription. */
fun interface OpenVipListener {
    fun onOpenVip()
}

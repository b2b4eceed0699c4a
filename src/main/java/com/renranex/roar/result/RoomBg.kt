/*
 * Pair of nullable room background image addresses, big and normal.
 */
package com.renranex.roar.result

data class RoomBg(val big:String?,val normal:String?)

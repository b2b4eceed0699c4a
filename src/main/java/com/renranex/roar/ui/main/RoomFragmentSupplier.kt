/*
 * Factory that returns a new MainRoomFragment on every call.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.fragment.MainRoomFragment

/**
 * Factory that returns a new MainRoomFragment each time it is invoked.
 */
object RoomFragmentSupplier : () -> MainRoomFragment {

   override fun invoke(): MainRoomFragment = MainRoomFragment()
}

/*
 * Factory that returns a new MakeFriendEscortFragment on every call.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.fragment.MakeFriendEscortFragment

object FavFragmentSupplier : () -> MakeFriendEscortFragment {

   override fun invoke(): MakeFriendEscortFragment = MakeFriendEscortFragment()
}

/*
 * Factory that returns a new DynamicFragment on every call.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.fragment.DynamicFragment

object MeetFragmentSupplier : () -> DynamicFragment {

   override fun invoke(): DynamicFragment = DynamicFragment()
}

/*
 * Factory that returns a new MessageFragment on every call.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.fragment.MessageFragment

object MessageFragmentSupplier : () -> MessageFragment {

   override fun invoke(): MessageFragment = MessageFragment()
}

/*
 * When run, passes MainActivity's current sign-in info to checkShowSignDialog, or returns early if
 * that value is null.
 */
package com.renranex.roar.ui.main

class SignDialogRunnable(
   private val pageListener: PageChangeListener
) : Runnable {

   override fun run() {
      pageListener.mainActivity.checkShowSignDialog(pageListener.mainActivity.viewModel.signInfoV2.value ?: return)
   }
}

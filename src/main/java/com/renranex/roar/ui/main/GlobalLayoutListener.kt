/*
 * On every global layout pass, asks MainActivity to check the navigation bar again, passing true.
 */
package com.renranex.roar.ui.main

import android.view.ViewTreeObserver

class GlobalLayoutListener(
   private val mainActivity: MainActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

   override fun onGlobalLayout() {
      mainActivity.checkNavigationBar(true)
   }
}

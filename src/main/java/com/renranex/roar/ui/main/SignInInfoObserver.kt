/*
 * Observer of SignInfoResultV2 whose onChanged does nothing; one shared instance is exposed
 * through the companion.
 */
package com.renranex.roar.ui.main

import androidx.lifecycle.Observer
import com.renranex.roar.result.SignInfoResultV2

class SignInInfoObserver : Observer<SignInfoResultV2> {

   companion object {
      val instance = SignInInfoObserver()
   }

   override fun onChanged(value: SignInfoResultV2?) {}
}

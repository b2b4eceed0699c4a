/*
 * Observer of RegressionUserResult whose onChanged does nothing; one shared instance is exposed
 * through the companion.
 */
package com.renranex.roar.ui.main

import androidx.lifecycle.Observer
import com.renranex.roar.result.RegressionUserResult

class RegressionUserObserver : Observer<RegressionUserResult> {

   companion object {
      val instance = RegressionUserObserver()
   }

   override fun onChanged(value: RegressionUserResult?) {}
}

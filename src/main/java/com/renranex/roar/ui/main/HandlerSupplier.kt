/*
 * Factory returning a new Handler on the calling thread's Looper on each call.
 */
package com.renranex.roar.ui.main

import android.os.Handler

object HandlerSupplier : () -> Handler {

   override fun invoke(): Handler = Handler()
}

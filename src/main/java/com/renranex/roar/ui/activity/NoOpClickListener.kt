/*
 * A single shared listener whose click handler does nothing.
 */
package com.renranex.roar.ui.activity

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        //do nothing
    }
}

package com.renranex.roar.ui.activity

import android.view.View

/**
 * One shared, stateless listener that takes clicks and does nothing.
 */
internal object TestNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

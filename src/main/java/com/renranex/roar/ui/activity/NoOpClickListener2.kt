package com.renranex.roar.ui.activity

import android.view.View

/**
 * One shared, stateless listener that takes clicks and does nothing.
 */
internal object NoOpClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

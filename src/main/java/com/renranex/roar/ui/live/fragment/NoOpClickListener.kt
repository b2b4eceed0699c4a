/*
 * Click listener singleton that ignores every click.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

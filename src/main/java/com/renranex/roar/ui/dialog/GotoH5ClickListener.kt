/*
 * A click listener that forwards each click to the lottery dialog's gotoH5JX.
 */
package com.renranex.roar.ui.dialog

import android.view.View

class GotoH5ClickListener(private val host: LotteryDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        host.gotoH5JX()
    }

}

/*
 * Delegates clicks to showLotteryDlg on the LotteryView it wraps.
 */
package com.renranex.roar.widget

import android.view.View

internal class LotteryShowClickListener(private val view: LotteryView):View.OnClickListener{

    override fun onClick(v: View?) {
        view.showLotteryDlg()
    }
}

/*
 * Click listener that opens the trend detail input layout, calling toggle only while inputVisible
 * is false.
 */
package com.renranex.roar.ui.activity

import android.view.View

class TrendDetailToggleListener(private val activity: TrendDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.inputVisible) {
            activity.toggleInputLayout()
        }
    }
}

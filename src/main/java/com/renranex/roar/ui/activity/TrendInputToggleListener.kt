/*
 * Click handler that only forwards to TrendDetailActivity.toggleInputLayout.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class TrendInputToggleListener(private val activity: TrendDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.toggleInputLayout()
    }
}

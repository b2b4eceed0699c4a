/*
 * Closes the search screen when the attached view is clicked, after first reporting the click to
 * VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SearchCloseClickListener(mActivity: SearchActivity) : View.OnClickListener {
    private val activity = mActivity

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}

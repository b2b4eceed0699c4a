/*
 * Click handler that reports the click to VdsAgent and then has SearchActivity show its search
 * history list.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SearchHistoryClickListener(private val activity: SearchActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.showHistoryListView()
    }
}

/*
 * Click handler that records the click with VdsAgent and then tells the PkSearchDialog it holds to
 * show its history list.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ShowHistoryClickListener(private val dialog: PkSearchDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.showHistoryListView()
    }
}

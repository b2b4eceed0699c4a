/*
 * Click handler that records the click with VdsAgent and then calls
 * showSecondConfigForClearHistory on the PkSearchDialog it holds; it clears nothing itself.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ClearHistoryClickListener(private val dialog: PkSearchDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.showSecondConfigForClearHistory()
    }
}

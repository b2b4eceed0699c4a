package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Any click closes the dialog. The analytics click hook runs first.
 */
internal class GroupBattleHelperCloseClickListener(private val dialog: GroupBattleHelperDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}

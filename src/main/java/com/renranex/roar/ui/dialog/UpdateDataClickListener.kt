/*
 * Click handler that reports the click to VdsAgent, then calls updateData on its KoiComeDialog and
 * adds no logic of its own.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class UpdateDataClickListener(
    internal val owner: KoiComeDialog,
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        owner.updateData()
    }
}

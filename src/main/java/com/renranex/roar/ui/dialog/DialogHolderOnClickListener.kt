/*
 * Click handler that dismisses the host dialog held by the given callback.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class DialogHolderOnClickListener(private val holder: CpTaskDetailCallback) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.host.dismiss()
    }
}

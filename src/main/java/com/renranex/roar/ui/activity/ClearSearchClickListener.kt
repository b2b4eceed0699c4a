/*
 * Click handler that reports the tap to VdsAgent and then empties the editSearch field; if that
 * view is not found, the safe call leaves only the report.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class ClearSearchClickListener(private val activity: NewRegisterInformationPerfectionActivity) :
        View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        activity.findViewById<EditText>(R.id.editSearch)?.setText("")
    }
}

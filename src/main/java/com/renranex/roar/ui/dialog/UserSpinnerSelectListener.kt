/*
 * Spinner listener for SendRedPacketDialog that copies the chosen user into the user adapter's sel
 * field.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class UserSpinnerSelectListener internal constructor(private val host: SendRedPacketDialog) : AdapterView.OnItemSelectedListener {
    @Instrumented
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemSelected(this, parent, view, position, id)
        // Reads the spinner's selectedItem rather than the position argument. The !! throws if
        // spinnerUser is not found on the host.
        host.findViewById<Spinner>(R.id.spinnerUser)!!.run {
            selectedItem as? SendRedPacketDialog.AdapterData
        }.let {
            host.userAdapter?.sel = it
        }
    }

    /**
     * Leaves sel unchanged when nothing is selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

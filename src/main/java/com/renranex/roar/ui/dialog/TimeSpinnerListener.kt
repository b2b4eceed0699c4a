/*
 * Spinner listener that reports the selection to VdsAgent and copies the selected time item into
 * the BanUserDialog's timeAdapter as sel.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class TimeSpinnerListener : AdapterView.OnItemSelectedListener {
    private val dialog: BanUserDialog
    constructor(dlg: BanUserDialog) {
        this.dialog = dlg
    }

    @Instrumented
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemSelected(this, parent, view, position, id)
        // The item is read back from the spinner rather than from position; a non-AdapterData item
        // becomes null through as?, which clears sel, and a null timeAdapter skips the assignment.
        val item = dialog.findViewById<Spinner>(R.id.spinnerTime).getSelectedItem() as? BanUserDialog.AdapterData
        dialog.timeAdapter?.sel = item
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/*
 * Spinner listener for ForceCloseRoomDialog that stores the current spinnerTime item in the time
 * adapter's sel field.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * 时间spinner选择监听器
 */
class TimeSpinnerSelectionListener(private val dialog: ForceCloseRoomDialog) : AdapterView.OnItemSelectedListener {
    /**
     * Left empty, so the last stored selection stays in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    @Instrumented
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemSelected(this, parent, view, position, id)
        // The as? cast gives null for items that are not AdapterData, which clears sel; nothing is
        // stored when timeAdapter is null.
        dialog.timeAdapter?.sel = dialog.findViewById<Spinner>(R.id.spinnerTime).selectedItem as? ForceCloseRoomDialog.AdapterData
    }
}

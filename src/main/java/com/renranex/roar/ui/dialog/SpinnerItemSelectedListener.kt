package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class SpinnerItemSelectedListener(private val dialog: SendRedPacketDialog) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    @Instrumented
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        VdsAgent.onItemSelected(this, p0, p1, p2, p3)
        // Reads the spinner's current item rather than the position; an item that is not
        // AdapterData sets sel to null.
        val type = (dialog.findViewById<Spinner>(R.id.spinner)).selectedItem as? SendRedPacketDialog.AdapterData
        dialog.timeAdapter?.sel = type
    }
}

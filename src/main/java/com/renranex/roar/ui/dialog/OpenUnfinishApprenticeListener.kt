/*
 * On click, reads the checked state of the openUnfinishAppenticeOnlineV switch and passes it to
 * the dialog under the key UNFINISH_APPRENTICE_ONLINE.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

class OpenUnfinishApprenticeListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val change = dialog.findViewById<Switch>(R.id.openUnfinishAppenticeOnlineV).isChecked
        dialog.nofySwtichApprentice("UNFINISH_APPRENTICE_ONLINE", change)
    }
}

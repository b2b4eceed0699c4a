/*
 * Handles a click by toggling the optional agree view's selection, hiding the dialog view, then
 * sending a setCPDlgSwitch(true) request whose reply goes to CpDlgSwitchCallback.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.application.RoarBaseApplication

class AgreeClickListener(val agreeView: View?, private val dialogView: View): View.OnClickListener{
    override fun onClick(v: View) {
        // A null agreeView only skips the toggle.
        agreeView?.let { it.isSelected = !it.isSelected }
        //隐藏该弹窗
        RoarBaseApplication.getApplication().hideView(dialogView)
        val resp = AppApiRepository.setCPDlgSwitch(true)
        resp.enqueue(CpDlgSwitchCallback())

    }

}

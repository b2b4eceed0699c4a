/*
 * Delegates showing the young mode dialog to YoungModeManager.checkYoungMode.
 */
package com.renranex.roar.utils

object YoungModeDialogHelper {

    fun showYoungModeDlg() {
        YoungModeManager.checkYoungMode()
    }
}

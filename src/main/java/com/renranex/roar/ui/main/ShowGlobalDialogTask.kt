/*
 * Defers showGlobalDlg so it runs when the Runnable runs, passing the data unchanged.
 */
package com.renranex.roar.ui.main

class ShowGlobalDialogTask(private val activity:MainActivity,private val data:Any?) : Runnable {
    override fun run() {
        activity.showGlobalDlg(data)
    }
}

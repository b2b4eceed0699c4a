package com.renranex.roar.ui.dialog

class IntimacyUpdateDismissRunnable internal constructor(private var mIntimacyUpdateDialog: IntimacyUpdateDialog?) : Runnable {

    override fun run() {
        // Throws if built with null; otherwise dismisses whenever run.
        mIntimacyUpdateDialog!!.dismiss()
    }
}

/*
 * A QQ login cancel handler that does nothing when the user cancels.
 */
package com.renranex.roar.ui.viewmodule

import unnamed.QqLoginManager

class EmptyCancelCallback : QqLoginManager.CancelCallback {
    override fun onCancel() {

    }
}

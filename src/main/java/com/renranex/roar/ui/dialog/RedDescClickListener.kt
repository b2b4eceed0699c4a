/*
 * Forwards every click to showRedDesc on the owning SendRedPacketDialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class RedDescClickListener(private val owner: SendRedPacketDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
            owner.showRedDesc()
    }
}

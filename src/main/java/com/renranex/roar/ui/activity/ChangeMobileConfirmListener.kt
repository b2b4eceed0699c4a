/*
 * Asks ChangeMobileActivity to show its confirm dialog on each click.
 */
package com.renranex.roar.ui.activity

import android.view.View

class ChangeMobileConfirmListener(private val activity: ChangeMobileActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showConfirmDialog()
    }
}

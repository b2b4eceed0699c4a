/*
 * Click handler that closes MyIntimacyDescActivity by calling its finish.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class IntimacyDescCloseListener(private val activity: MyIntimacyDescActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

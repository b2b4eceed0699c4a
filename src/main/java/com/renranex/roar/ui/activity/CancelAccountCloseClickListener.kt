/*
 * Finishes the cancel-account activity whenever the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class CancelAccountCloseClickListener(val activity: CancelAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

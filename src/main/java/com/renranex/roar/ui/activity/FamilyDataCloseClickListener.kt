/*
 * Closes FamilyDataActivity when the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class FamilyDataCloseClickListener(private val activity: FamilyDataActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}

/*
 * Closes the family center screen by finishing its activity when clicked.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

class FamilyCenterCloseListener(val activity: FamilyCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

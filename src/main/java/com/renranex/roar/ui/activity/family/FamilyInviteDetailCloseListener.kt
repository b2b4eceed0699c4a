/*
 * Finishes the invite detail activity when clicked, closing that screen.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

class FamilyInviteDetailCloseListener(val activity: FamilyInviteDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

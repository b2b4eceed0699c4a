/*
 * Closes the friend invite list by finishing its activity when clicked.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

class FamilyInviteFriendCloseListener(val activity: FamilyInviteFriendListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/*
 * Opens the friend invite list screen from the family member list when clicked.
 */
package com.renranex.roar.ui.activity.family

import android.content.Intent
import android.view.View

internal class InviteButtonClickListener(
    private val activity: FamilyMemberListActivity,
    private val familyId: Int?,
) : View.OnClickListener{
    override fun onClick(it: View?) {
        // A plain explicit Intent with no extras is used, and the member list is not finished, so
        // it stays underneath the new screen.
        activity.startActivity(
            Intent(
                activity,
                FamilyInviteFriendListActivity::class.java
            )
        )
    }
}

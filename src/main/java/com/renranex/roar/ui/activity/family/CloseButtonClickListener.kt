/*
 * Closes the family member list screen on click by finishing the activity passed in.
 */
package com.renranex.roar.ui.activity.family

import android.view.View

internal class CloseButtonClickListener(private val activity: FamilyMemberListActivity) : View.OnClickListener{
    override fun onClick(it: View?) {
        activity.finish()
    }
}

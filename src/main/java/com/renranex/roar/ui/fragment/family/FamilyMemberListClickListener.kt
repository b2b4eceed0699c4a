/*
 * Opens the family member list activity from the homepage, working out which family id to pass.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.renranex.roar.ui.activity.family.FamilyMemberListActivity
import com.renranex.roar.utils.UserHelper

class FamilyMemberListClickListener(private val homepage: FamilyHomepage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Context is null when the fragment is detached, so the click does nothing then.
        val context = homepage.context ?: return

        // A view model familyId of 0 falls back to the current user's home group id, or to 0 if
        // the user info or group is missing.
        homepage.startActivity(
            FamilyMemberListActivity.getIntent(
                context,
                if (homepage.viewModel.familyId == 0)
                    UserHelper.getUserInfo()?.homeGroupInfo?.id ?: 0
                else
                    homepage.viewModel.familyId
            )
        )
    }
}

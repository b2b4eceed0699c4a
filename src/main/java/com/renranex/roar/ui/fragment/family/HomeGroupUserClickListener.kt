/*
 * Opens a user page from the homepage's activity, passing the stored home group's id and a fixed
 * label string.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.UserHelper

class HomeGroupUserClickListener(
    private val homeGroupInfo: UserInfoResult.HomeGroupInfo,
    private val homepage: FamilyHomepage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        UserHelper.enterUserPage(homepage.activity, homeGroupInfo.id, "家族主页")
    }
}

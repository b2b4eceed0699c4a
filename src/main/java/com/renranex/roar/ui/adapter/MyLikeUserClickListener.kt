/*
 * Opens the tapped person's user page with a fixed source label. A non-Activity context passes
 * null through the as? cast, and a null userData passes a null id.
 */
package com.renranex.roar.ui.adapter

import android.app.Activity
import android.view.View
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.UserHelper

class MyLikeUserClickListener(
    private val adapter: MyLikePersonListAdapter,
    private val userData: MeetingSayHiPersonListResult.Data?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        UserHelper.enterUserPage((adapter.mContext as? Activity), userData?.user?.id, "我喜欢的人")
    }

}

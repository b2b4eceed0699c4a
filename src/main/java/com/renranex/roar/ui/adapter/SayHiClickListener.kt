/*
 * Opens the profile of the user who sent a greeting, labeled 收到发招呼. The adapter's context is
 * passed only when it is an Activity, else null.
 */
package com.renranex.roar.ui.adapter

import android.app.Activity
import android.view.View
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.UserHelper

class SayHiClickListener(private val adapter: MeetingRecvSayHiPersonListAdapter, private val data: MeetingSayHiPersonListResult.Data?) : View.OnClickListener {

    override fun onClick(v: View?) {
        UserHelper.enterUserPage(if(adapter.mContext is Activity) adapter.mContext as Activity else null, data?.user?.id, "收到发招呼")
    }

}

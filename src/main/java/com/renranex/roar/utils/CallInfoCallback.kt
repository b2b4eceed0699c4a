/*
 * Turns the user's call-info response into navigation, so that a successful response with a body
 * opens one of three screens. A call in progress that has responders opens the message list. A
 * call in progress with no responders opens the waiting screen, either flagged as timed out or
 * given a countdown. No call in progress opens the edit screen built from the returned bean. A
 * failed or empty response starts no screen here.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.ui.activity.OnekeyWattingReplyActivity
import com.renranex.roar.ui.activity.SummonEditActivity
import com.renranex.roar.ui.activity.SummonMsgListActivity
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class CallInfoCallback(private val context:Context) : RoarCallback<UserCallInfoBean>() {
    override fun onResponse(call: Call<UserCallInfoBean>, response: Response<UserCallInfoBean>) {
        // The base callback's handling runs first, before any screen is chosen.
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                if (it.calling) {
                    // A null responder count is treated as 0, so it falls through to the
                    // waiting-screen branch.
                    if ((it.responses_people ?: 0) > 0) {
                        context.startActivity(Intent(context, SummonMsgListActivity::class.java))
                    } else {
                        if (it.responses_timeout) {
                            val i = Intent(context, OnekeyWattingReplyActivity::class.java)
                            i.putExtra("TIME_OUT", true)
                            context.startActivity(i)
                        } else {
                            val  i = Intent(context, OnekeyWattingReplyActivity::class.java)
                            i.putExtra("TIME_OUT",false)
                            // The countdown extra is added only when the value is positive. For
                            // example, null or 0 leaves the key out of the intent entirely.
                            if ((it.timeout_countdown_second ?: 0) > 0) {
                                i.putExtra("TIME_COUNTDOWN_SEC",it.timeout_countdown_second)
                            }
                            context.startActivity(i)
                        }
                    }
                } else {
                    context.startActivity(SummonEditActivity.newIntent(context,it))
                }
            }
        }
    }
}

/*
 * When the observed flag is false, opens the one-key waiting-reply screen with its timeout extra
 * set to false and closes the summon editor. It then builds a JSON object that labels the call
 * free or paid from mUserCallInfo.this_time_free.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import org.json.JSONObject

internal class SummonWaitingObserver(
        private val activity: SummonEditActivity
) : Observer<Boolean> {

    override fun onChanged(b: Boolean) {
        if (!b) {
            val intent = Intent(activity, OnekeyWattingReplyActivity::class.java)
            intent.putExtra(OnekeyWattingReplyActivity.getTIME_OUT(), false)
            activity.startActivity(intent)
            // finish only asks for the activity to close, so mUserCallInfo can still be read after
            // it.
            activity.finish()
            if (activity.mUserCallInfo != null) {
                val json = JSONObject()
                // A null this_time_free counts as paid, since only true selects the free label.
                json.put("CallingType", if (activity.mUserCallInfo?.this_time_free == true) {
                    "免费"
                } else {
                    "付费"
                })
            }
        }
    }
}

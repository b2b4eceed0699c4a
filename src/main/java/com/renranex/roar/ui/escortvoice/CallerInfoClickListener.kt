/*
 * Opens the zone screen for the caller of the call held by the answer float's callback.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyQZoneActivity

internal class CallerInfoClickListener(private val floatHolder: EscortCallFloatCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        val  intent = Intent(v.context, MyQZoneActivity::class.java)
        // Starting an activity from a context that is not an activity requires NEW_TASK, and the
        // float's view context is not assumed to be one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.putExtra("user_id",floatHolder.escortCall.getmData().user.id)
        v.context.startActivity(intent)
    }
}

package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.activity.MyQZoneActivity

internal class EscortCallAvatarClickListener(private val call: Message.EscortCall): View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        Intent(context, MyQZoneActivity::class.java)
            .apply {
                // NEW_TASK lets the start work when the view's context is not an Activity.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Opens the zone page of the user who sent the call.
                putExtra("user_id", call.getmData().user.id)
            }.run {
                v.context.startActivity(this)
            }
    }
}

/*
 * Opens MyPhotoCardActivity from the meeting fragment on click, using an intent that carries no
 * extras.
 */
package com.renranex.roar.fragment

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyPhotoCardActivity

/**
 *@desc 进入名片
 */
internal class MeetingPhotoCardClickListener(private val fragment: RDMeetingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(fragment.activity, MyPhotoCardActivity::class.java)
        fragment.startActivity(intent)
    }
}

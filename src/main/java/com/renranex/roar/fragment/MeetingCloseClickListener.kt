/*
 * Finishes the host activity on click, and does nothing if the fragment is detached.
 */
package com.renranex.roar.fragment

import android.view.View

/**
 *@desc 关闭按钮
 */
 internal class MeetingCloseClickListener(private val fragment: RDMeetingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}

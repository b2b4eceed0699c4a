package com.renranex.roar.ui.activity

import android.view.View

internal class RecordSoundFinishClickListener(
    private val activity : RecordSoundActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Closes the owning activity; nothing is saved or confirmed first.
        activity.finish()
    }
}

package com.renranex.roar.ui.activity

import android.view.View

class CompleteNickNameFinishClickListener(private val activity: CompleteNickNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only finishes the activity; no other action is taken on click.
        activity.finish()
    }
}

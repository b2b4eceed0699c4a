/*
 * Click listener for a TestActivity view that launches RoomBlackListActivity with an explicit
 * Intent built from the activity stored at construction.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class TestToBlackListListener(activity: TestActivity) : View.OnClickListener {
    private val activity: TestActivity

    init {
        this.activity = activity
    }

    override fun onClick(v: View) {
        activity.startActivity(
            Intent(
                activity,
                RoomBlackListActivity::class.java
            )
        )
    }
}

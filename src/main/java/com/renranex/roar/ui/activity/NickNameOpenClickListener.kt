package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

/**
 * Starts CompleteNickNameActivity from TestActivity with an explicit intent that carries no
 * extras.
 */
internal class NickNameOpenClickListener(private val activity: TestActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, CompleteNickNameActivity::class.java)
        activity.startActivity(intent)
    }

}

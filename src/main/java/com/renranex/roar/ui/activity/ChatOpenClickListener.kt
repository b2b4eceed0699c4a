package com.renranex.roar.ui.activity

import android.view.View

/**
 * Opens CustomChatUpActivity from the escort settings screen, using the intent that
 * CustomChatUpActivity.getIntent builds.
 */
internal class ChatOpenClickListener(private val activity: EscortSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(CustomChatUpActivity.getIntent(activity))
    }
}

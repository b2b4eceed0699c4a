/*
 * Starts a voice content check for the given content on the activity's view model.
 */
package com.renranex.roar.ui.activity

internal class PublishDynamicVoiceCheckRunnable(private val activity: PublishDynamicActivity, private val content: Any?) : Runnable {
    override fun run() {
        // The content must be a String, or the cast throws.
        activity.viewModel.requestShuMeiVoiceCheck(content as String)
    }
}
